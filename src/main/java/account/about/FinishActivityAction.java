/*
 * Function0 wrapper around AboutActivity.finish. It holds the activity so that the receiver can
 * keep the action and run it later.
 */
package account.about;

import com.fenrozo.business.account.about.AboutActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityAction(AboutActivity aboutActivity) {
        super(0);
        this.activity = aboutActivity;
    }

    public final AboutActivity activity;
}
