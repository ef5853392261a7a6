package app.exercise.list;

import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem;

public final class SolutionTextClickHandler extends l2.v.c.k implements l2.v.b.l {
    public final ExerciseListPresenter presenter;

    public SolutionTextClickHandler(ExerciseListPresenter exerciseListPresenter) {
        super(1);
        this.presenter = exerciseListPresenter;
    }

    @Override // l2.v.b.l
    public Object a(Object o1) {
        SolutionTextViewItem solutionTextViewItem = (SolutionTextViewItem) o1;
        // The id arrives as a string, and Long.parseLong throws NumberFormatException if it is
        // null or not numeric.
        this.presenter.openSolutionDetail(Long.parseLong(solutionTextViewItem.getId()));
        return l2.o.a;
    }
}
