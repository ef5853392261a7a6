/*
 * Kotlin Function1 click handler for the class page's other-class text. When the fragment has an
 * activity, it opens the //account/select_other_class route from it; otherwise it does nothing. It
 * returns Unit either way.
 */
package app.account.personal;

import android.view.View;

import app.router.RouteBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OtherClassClickAction extends Lambda implements Function1 {

    public final PersonalSelectClassFragment fragment;

    @Override
    public Object invoke(Object clicked) {
        View view = (View) clicked;
        if (this.fragment.getActivity() != null) {
            RouteBuilder.createHolder(this.fragment.getActivity(), "//account/select_other_class").open();
        }

        return Unit.INSTANCE;
    }

    public OtherClassClickAction(PersonalSelectClassFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
