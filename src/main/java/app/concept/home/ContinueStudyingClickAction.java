/*
 * Function1 click handler for a continue-studying entry: it casts its argument to View, calls the
 * item's onClick callback and returns Unit, and the view does not affect the call.
 */
package app.concept.home;

import android.view.View;

import com.fenrozo.business.learn.concept.viewitem.SubjectContinueStudyingViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContinueStudyingClickAction
        extends Lambda
        implements Function1
{
    public final SubjectContinueStudyingViewItem item;

    public ContinueStudyingClickAction(SubjectContinueStudyingViewHolder holder, SubjectContinueStudyingViewItem item) {
        super(1);
        this.item = item;
    }

    @Override
    public Object invoke(Object arg) {
        View it = (View) arg;
        item.getOnClick().invoke();
        return Unit.INSTANCE;
    }
}
