/*
 * Stand-in for the captcha/risk-verification (Turing) SDK's host. Verification is not available
 * here: the host keeps what the app gives it, and no request is ever made (so the reporter is
 * never called).
 */
package sdk.turing.core.host;

import android.content.Context;

/** The verification SDK's link to the app. */
public final class SdkHost {
    public static final SdkHost instance = new SdkHost();

    public Context context;
    public AppInfoProvider appInfoProvider;
    public ResultReporter reporter;

    private SdkHost() {
    }

    public void initialize(Context context, AppInfoProvider provider) {
        this.context = context;
        this.appInfoProvider = provider;
    }

    public void setReporter(ResultReporter reporter) {
        this.reporter = reporter;
    }
}
