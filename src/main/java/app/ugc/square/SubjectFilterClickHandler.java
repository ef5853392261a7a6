/*
 * Opens the subject picker. It logs a "subject" filter click, preselects the view model's current
 * subject list and shows a TargetNumLargeDialog whose confirmation is passed to a
 * SubjectSelectionHandler.
 */
package app.ugc.square;

import androidx.lifecycle.LiveData;

import java.util.List;

import f.a.a.m.a.targetdialog.TargetNumLargeDialog;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubjectFilterClickHandler extends Lambda implements Function1 {
    public final UgcSquareFragment fragment;

    public SubjectFilterClickHandler(UgcSquareFragment ugcSquareFragment) {
        super(1);
        this.fragment = ugcSquareFragment;
    }

    @Override
    public Object invoke(Object o) {
        LiveData data;
        List value;
        this.fragment.logFilterClick("subject");
        UgcSquareViewModel ugcSquareViewModel = this.fragment.viewModel;
        // Any missing link (no view model, no LiveData or no value yet) falls back to EmptyList.INSTANCE
        // as the preselection.
        if (ugcSquareViewModel == null || (data = ugcSquareViewModel.getSelectedSubjects()) == null
                || (value = (List) data.getValue()) == null) {
            value = EmptyList.INSTANCE;
        }
        TargetNumLargeDialog dialog = new TargetNumLargeDialog();
        // The handler keeps this dialog so it can dismiss it once the choice has been applied.
        dialog.setSelectedTargets(value, new SubjectSelectionHandler(dialog, this, value));
        // Shown through the parent fragment manager with an empty tag.
        dialog.show(this.fragment.getParentFragmentManager(), "");
        return Unit.INSTANCE;
    }
}
