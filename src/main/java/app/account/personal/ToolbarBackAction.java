/*
 * Kotlin Function0 used as the class page's toolbar left-icon handler. Invoking it calls
 * closePage, which pops the back stack rather than finishing the activity.
 */
package app.account.personal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolbarBackAction extends Lambda implements Function0 {

    public final PersonalSelectClassFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.closePage();
        return Unit.INSTANCE;
    }

    public ToolbarBackAction(PersonalSelectClassFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
