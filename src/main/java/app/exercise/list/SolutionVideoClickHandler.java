package app.exercise.list;

import com.fenrozo.commonbusiness.feed.common.SolutionVideoViewItem;

public final class SolutionVideoClickHandler extends l2.v.c.k implements l2.v.b.l {
    public final ExerciseListPresenter presenter;

    public SolutionVideoClickHandler(ExerciseListPresenter exerciseListPresenter) {
        super(1);
        this.presenter = exerciseListPresenter;
    }

    @Override // l2.v.b.l
    public Object a(Object o1) {
        SolutionVideoViewItem solutionVideoViewItem = (SolutionVideoViewItem) o1;
        // The id arrives as a string, and Long.parseLong throws NumberFormatException if it is
        // null or not a whole number.
        this.presenter.openSolutionDetail(Long.parseLong(solutionVideoViewItem.getId()));
        return l2.o.a;
    }
}
