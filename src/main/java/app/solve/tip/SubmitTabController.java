/*
 * Drives three switch tabs, one for each supported device direction, together with a
 * SearchTipHolder indicator. Only the tab for the current TabDirection is shown, rotated to match,
 * and a mode picked on any tab updates the indicator texts and is passed on to tabChangeListener.
 * The constructor finds the tabs and either wires each one to a TabSwitchCallback carrying its
 * index or hides all three when the setting is off. selectTab selects a mode on the tab for a
 * direction and then reapplies the orientation. applyOrientation hides every tab while searchMode
 * is SEARCH_PAGE but still moves the indicator.
 */
package app.solve.tip;

import android.view.View;

import app.animation.SearchTipHolder;
import app.animation.SolveMode;
import app.view.effect.ViewUtils;
import app.config2.LegendSettingsKt;
import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.fenrozo.business.submit.SubmitSwitchTab;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubmitTabController {
    public static final Companion companion = new Companion(null);
    public final SearchTipHolder indicator;
    public final SubmitSwitchTab leftTab;
    public final SubmitSwitchTab rightTab;
    public Function1<? super SolveMode, Unit> tabChangeListener;
    public SolveMode currentMode = defaultTab;
    /**
     * Only applyOrientation reads this, so a new value takes effect on the next applyOrientation
     * call.
     */
    public SearchMode searchMode = SearchMode.SEARCH_QUESTION;
    /**
     * Read once per instance. When false, the tabs stay hidden and applyOrientation does nothing.
     */
    public final boolean tabsEnabled = LegendSettingsKt.getSubmitSettings().getSubmitShowAiSolveTab();
    public final SubmitSwitchTab verticalTab;

    /**
     * QUESTION is also the starting value of currentMode for every instance.
     */
    public static final SolveMode defaultTab = SolveMode.QUESTION;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final SolveMode getDefaultTab() {
            return SubmitTabController.defaultTab;
        }
    }

    public SubmitTabController(View view) {
        // The view must hold these three ids as SubmitSwitchTab views. Each callback index (0, 1,
        // 2) must match the tab it is attached to, because TabSwitchCallback uses it to decide
        // which other two tabs to refresh.
        this.verticalTab = (SubmitSwitchTab) view.findViewById(R.id.a3q);
        this.leftTab = (SubmitSwitchTab) view.findViewById(R.id.a3r);
        this.rightTab = (SubmitSwitchTab) view.findViewById(R.id.a3s);
        this.indicator = new SearchTipHolder(view);
        if (this.tabsEnabled) {
            this.verticalTab.setTabSwitchListener(new TabSwitchCallback(0, this));
            this.leftTab.setTabSwitchListener(new TabSwitchCallback(1, this));
            this.rightTab.setTabSwitchListener(new TabSwitchCallback(2, this));
        } else {
            ViewUtils.setVisibility(this.verticalTab, View.GONE);
            ViewUtils.setVisibility(this.leftTab, View.GONE);
            ViewUtils.setVisibility(this.rightTab, View.GONE);
        }
        // Runs whether or not tabs are enabled, so the indicator is always set up as non-compact
        // with its current direction.
        this.indicator.compact = false;
        this.indicator.applyTipDirection();
    }

    /**
     * Stores the mode, picks the indicator's two text resources for it, then notifies
     * tabChangeListener. It does not touch the tab views; TabSwitchCallback refreshes those. Only
     * QUESTION and AI_SOLVE are handled, and any other value throws.
     */
    public final void setCurrentMode(SolveMode mode) {
        this.currentMode = mode;
        int firstTextRes;
        switch (mode) {
            case QUESTION:
                firstTextRes = R.string.a4d;
                break;
            case AI_SOLVE:
                firstTextRes = R.string.a4c;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        int secondTextRes;
        switch (mode) {
            case QUESTION:
                secondTextRes = R.string.a3r;
                break;
            case AI_SOLVE:
                secondTextRes = R.string.a2s;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.indicator.setTexts(firstTextRes, secondTextRes);
        Function1<? super SolveMode, Unit> listener = this.tabChangeListener;
        if (listener != null) {
            listener.invoke(mode);
        }
    }

    public final void applyOrientation(TabDirection tabDirection) {
        if (this.tabsEnabled) {
            if (this.searchMode == SearchMode.SEARCH_PAGE) {
                ViewUtils.setVisibility(this.verticalTab, View.GONE);
                ViewUtils.setVisibility(this.leftTab, View.GONE);
                ViewUtils.setVisibility(this.rightTab, View.GONE);
            } else {
                // Ordinals 0, 1 and 2 are VERTICAL, LEFT_HORIZONTAL and RIGHT_HORIZONTAL in
                // TabDirection's declaration order, so reordering that enum breaks this mapping.
                // VERTICAL_INVERSE and UNKNOWN are only logged, and tab visibility stays as it
                // was.
                int ordinal = tabDirection.ordinal();
                if (ordinal == 0) {
                    ViewUtils.setVisibility(this.verticalTab, View.VISIBLE);
                    ViewUtils.setVisibility(this.leftTab, View.GONE);
                    ViewUtils.setVisibility(this.rightTab, View.GONE);
                } else if (ordinal == 1) {
                    ViewUtils.setVisibility(this.leftTab, View.VISIBLE);
                    // The -90 and 90 here match the degrees values of LEFT_HORIZONTAL and
                    // RIGHT_HORIZONTAL.
                    this.leftTab.setRotation(-90.0f);
                    ViewUtils.setVisibility(this.verticalTab, View.GONE);
                    ViewUtils.setVisibility(this.rightTab, View.GONE);
                } else if (ordinal != 2) {
                    Logger.e("SubmitSwitchTab", "unsupported tab direction: " + tabDirection);
                } else {
                    ViewUtils.setVisibility(this.rightTab, View.VISIBLE);
                    this.rightTab.setRotation(90.0f);
                    ViewUtils.setVisibility(this.verticalTab, View.GONE);
                    ViewUtils.setVisibility(this.leftTab, View.GONE);
                }
            }
            // Runs in page mode and for unsupported directions too, so the indicator follows the
            // direction even when no tab is visible.
            this.indicator.direction = tabDirection;
            this.indicator.applyTipDirection();
        }
    }

    /**
     * Unsupported directions fall back to the vertical tab for the selection, after which
     * applyOrientation logs them and leaves visibility unchanged.
     */
    public final void selectTab(SolveMode solveMode, TabDirection tabDirection) {
        SubmitSwitchTab submitSwitchTab;
        int ordinal = tabDirection.ordinal();
        if (ordinal == 0) {
            submitSwitchTab = this.verticalTab;
        } else if (ordinal == 1) {
            submitSwitchTab = this.leftTab;
        } else if (ordinal == 2) {
            submitSwitchTab = this.rightTab;
        } else {
            submitSwitchTab = this.verticalTab;
        }
        submitSwitchTab.selectTab(solveMode);
        applyOrientation(tabDirection);
    }
}
