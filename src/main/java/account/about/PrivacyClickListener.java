/*
 * Function1 click handler for the privacy entry. It ignores its argument and hands an
 * OpenPrivacyPageAction to the activity's checkNetworkThen, which decides when that action runs.
 */
package account.about;

import com.fenrozo.business.account.about.AboutActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PrivacyClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        this.activity.checkNetworkThen(new OpenPrivacyPageAction(this));
        return Unit.INSTANCE;
    }

    public PrivacyClickListener(AboutActivity aboutActivity) {
        super(1);
        this.activity = aboutActivity;
    }

    /**
     * OpenPrivacyPageAction reads this field through its owner to reach the activity.
     */
    public final AboutActivity activity;
}
