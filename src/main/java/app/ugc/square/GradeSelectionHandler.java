package app.ugc.square;

import java.util.List;

import f.a.a.m.a.targetdialog.TargetNumDialog;

/**
 * Applies a confirmed grade choice from the dialog, records the confirm click, then closes the
 * dialog.
 */
public final class GradeSelectionHandler extends l2.v.c.k implements l2.v.b.l {
    public final TargetNumDialog dialog;
    public final GradeFilterClickHandler clickHandler;

    public GradeSelectionHandler(TargetNumDialog dialog, GradeFilterClickHandler clickHandler, List list) {
        super(1);
        this.dialog = dialog;
        this.clickHandler = clickHandler;
    }

    @Override
    public Object a(Object o) {
        List list2 = (List) o;
        UgcSquareViewModel ugcSquareViewModel = this.clickHandler.fragment.viewModel;
        // Without a view model the selection is dropped, but the confirm is still logged and the
        // dialog still closes.
        if (ugcSquareViewModel != null) {
            ugcSquareViewModel.selectGrades(list2);
        }
        this.clickHandler.fragment.logFilterConfirmClick("grade");
        this.dialog.dismiss();
        return l2.o.a;
    }
}
