/*
 * Click callback for text solution items. It parses the item's id as a long and asks the presenter
 * to open that solution's detail.
 */
package app.exercise.list;

import com.fenrozo.commonbusiness.feed.common.SolutionTextViewItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SolutionTextClickHandler extends Lambda implements Function1 {
    public final ExerciseListPresenter presenter;

    public SolutionTextClickHandler(ExerciseListPresenter exerciseListPresenter) {
        super(1);
        this.presenter = exerciseListPresenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o1) {
        SolutionTextViewItem solutionTextViewItem = (SolutionTextViewItem) o1;
        // Long.parseLong needs a decimal id string. A non-numeric or null id throws
        // NumberFormatException before the presenter is called.
        this.presenter.openSolutionDetail(Long.parseLong(solutionTextViewItem.getId()));
        return Unit.INSTANCE;
    }
}
