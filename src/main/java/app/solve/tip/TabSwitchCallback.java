/*
 * Handles a tab switch: when a tab reports a SolveMode, this sets the mode on the
 * SubmitTabController and refreshes the other two tabs so all three show the same choice. The
 * index given at construction tells which tab is the source. The controller is held as Object and
 * cast on each call, so it must be a SubmitTabController.
 */
package app.solve.tip;

import app.animation.SolveMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabSwitchCallback extends Lambda implements Function1 {
    // Which tab the callback was registered on: 0 vertical, 1 left, 2 right.
    public final int tabIndex;
    public final Object controller;

    public TabSwitchCallback(int tabIndex, Object controller) {
        // Arity 1 for the Kotlin Lambda base, matching the single SolveMode argument.
        super(1);
        this.tabIndex = tabIndex;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj must be a SolveMode. Any index other than 0, 1 or 2 ends in throw null, which Java
        // turns into a NullPointerException.
        int i = this.tabIndex;
        if (i == 0) {
            // The source tab itself is not refreshed here; only the other two are.
            SolveMode solveMode = (SolveMode) obj;
            ((SubmitTabController) this.controller).setCurrentMode(solveMode);
            ((SubmitTabController) this.controller).leftTab.updateTabViews(solveMode);
            ((SubmitTabController) this.controller).rightTab.updateTabViews(solveMode);
            return Unit.INSTANCE;
        } else if (i == 1) {
            SolveMode solveMode = (SolveMode) obj;
            ((SubmitTabController) this.controller).setCurrentMode(solveMode);
            ((SubmitTabController) this.controller).verticalTab.updateTabViews(solveMode);
            ((SubmitTabController) this.controller).rightTab.updateTabViews(solveMode);
            return Unit.INSTANCE;
        } else if (i == 2) {
            SolveMode solveMode = (SolveMode) obj;
            ((SubmitTabController) this.controller).setCurrentMode(solveMode);
            ((SubmitTabController) this.controller).verticalTab.updateTabViews(solveMode);
            ((SubmitTabController) this.controller).leftTab.updateTabViews(solveMode);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
