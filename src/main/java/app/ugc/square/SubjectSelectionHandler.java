/*
 * Applies a confirmed subject choice by passing the list to the view model, which stores it and
 * reloads the first page with a LOADING state, then logs the confirm click and closes the dialog.
 */
package app.ugc.square;

import java.util.List;

import f.a.a.m.a.targetdialog.TargetNumLargeDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubjectSelectionHandler extends Lambda implements Function1 {
    public final TargetNumLargeDialog dialog;
    public final SubjectFilterClickHandler clickHandler;

    public SubjectSelectionHandler(TargetNumLargeDialog dialog, SubjectFilterClickHandler clickHandler, List list) {
        super(1);
        this.dialog = dialog;
        this.clickHandler = clickHandler;
    }

    @Override
    public Object invoke(Object o) {
        // A non-List argument fails here with ClassCastException.
        List subjects = (List) o;
        UgcSquareViewModel ugcSquareViewModel = this.clickHandler.fragment.viewModel;
        if (ugcSquareViewModel != null) {
            ugcSquareViewModel.selectSubjects(subjects);
        }
        this.clickHandler.fragment.logFilterConfirmClick("subject");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
