/*
 * Zero-argument Kotlin function that builds a Play services SmsRetrieverClient for the application
 * instance. SmsRetrieverWrapper hands the shared INSTANCE to a static Lazy, so the client is
 * created once, on first use.
 */
package account.login.callback;

import app.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

public final class SmsClientFactory extends Lambda<SmsRetrieverClient> implements Function0<SmsRetrieverClient> {
    public SmsClientFactory() {
        super(0);
    }

    @Override
    public SmsRetrieverClient invoke() {
        BaseApplication application = BaseApplication.Companion.getInstance();
        return SmsRetriever.getClient(application);
    }

    public static final SmsClientFactory INSTANCE = new SmsClientFactory();
}
