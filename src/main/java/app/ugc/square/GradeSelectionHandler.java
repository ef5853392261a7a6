/*
 * Applies a confirmed grade choice by passing the list to the view model, which stores it and
 * reloads the first page with a LOADING state, then logs the confirm click and closes the dialog.
 */
package app.ugc.square;

import java.util.List;

import f.a.a.m.a.targetdialog.TargetNumDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GradeSelectionHandler extends Lambda implements Function1 {
    public final TargetNumDialog dialog;
    public final GradeFilterClickHandler clickHandler;

    public GradeSelectionHandler(TargetNumDialog dialog, GradeFilterClickHandler clickHandler, List list) {
        super(1);
        this.dialog = dialog;
        this.clickHandler = clickHandler;
    }

    @Override
    public Object invoke(Object o) {
        // A non-List argument fails here with ClassCastException.
        List grades = (List) o;
        UgcSquareViewModel ugcSquareViewModel = this.clickHandler.fragment.viewModel;
        if (ugcSquareViewModel != null) {
            ugcSquareViewModel.selectGrades(grades);
        }
        this.clickHandler.fragment.logFilterConfirmClick("grade");
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
