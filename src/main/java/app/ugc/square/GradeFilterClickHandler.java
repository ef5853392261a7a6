/*
 * Opens the grade picker. It logs a "grade" filter click, preselects the view model's current
 * grade list and shows a TargetNumDialog whose confirmation is passed to a GradeSelectionHandler.
 */
package app.ugc.square;

import androidx.lifecycle.LiveData;

import java.util.List;

import f.a.a.m.a.targetdialog.TargetNumDialog;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GradeFilterClickHandler extends Lambda implements Function1 {
    public final UgcSquareFragment fragment;

    public GradeFilterClickHandler(UgcSquareFragment ugcSquareFragment) {
        super(1);
        this.fragment = ugcSquareFragment;
    }

    @Override
    public Object invoke(Object o) {
        LiveData data;
        List value;
        this.fragment.logFilterClick("grade");
        UgcSquareViewModel ugcSquareViewModel = this.fragment.viewModel;
        // Any missing link (no view model, no LiveData or no value yet) falls back to EmptyList.INSTANCE
        // as the preselection.
        if (ugcSquareViewModel == null || (data = ugcSquareViewModel.getSelectedGrades()) == null
                || (value = (List) data.getValue()) == null) {
            value = EmptyList.INSTANCE;
        }
        TargetNumDialog targetNumDialog = new TargetNumDialog();
        // The handler keeps this dialog so it can dismiss it once the choice has been applied.
        targetNumDialog.setSelectedTargets(value, new GradeSelectionHandler(targetNumDialog, this, value));
        // Shown through the parent fragment manager with an empty tag.
        targetNumDialog.show(this.fragment.getParentFragmentManager(), "");
        return Unit.INSTANCE;
    }
}
