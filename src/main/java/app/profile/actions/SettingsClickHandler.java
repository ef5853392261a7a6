/*
 * Callback that takes one numeric status and drives the settings screen's loading indicator and
 * toasts. A status of 1 shows loading; 2 and 3 each dismiss it and show a different string; any
 * other value does nothing.
 */
package app.profile.actions;

import app.homework.solve.R;

import com.fenrozo.business.profile.settings.ProfileSettingsActivity;

import app.toast.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import tracking.report.EventReporter;

public final class SettingsClickHandler extends Lambda implements Function1 {
    public final ProfileSettingsActivity activity;

    public SettingsClickHandler(ProfileSettingsActivity profileSettingsActivity) {
        super(1);
        this.activity = profileSettingsActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number; any other type fails at this cast.
        int intValue = ((Number) obj).intValue();
        if (intValue != 1) {
            if (intValue != 2) {
                if (intValue == 3) {
                    this.activity.dismissLoading();
                    ToastUtils.instance.showWithAppContext(EventReporter.getString(R.string.v3));
                }
            } else {
                this.activity.dismissLoading();
                ToastUtils.instance.showWithAppContext(EventReporter.getString(R.string.v4));
            }
        } else {
            this.activity.showLoading();
        }
        // Returns Unit for every input, as Function1 requires a return value.
        return Unit.INSTANCE;
    }
}
