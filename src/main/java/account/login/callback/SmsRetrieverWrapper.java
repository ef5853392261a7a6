package account.login.callback;

import com.bytedance.common.utility.Logger;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import f.j.a.c.i.c0;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class SmsRetrieverWrapper {
    /**
     * Starts SMS retrieval; both outcomes are only logged and nothing is returned to the caller.
     */
    public final void startSmsRetriever() {
        Logger.d("SmsRetriveWrapper", "runSmsRetriverService, init");
        Lazy client = smsClient;
        KProperty property = propertyRefs[0];
        // The lazily built client must be a SmsRetrieverClient. It is created on the first start,
        // not at class load.
        Task smsTask = ((SmsRetrieverClient) client.getValue()).c();
        smsTask.addOnSuccessListener(SmsSuccessListener.INSTANCE);
        // The failure listener is added through c0's a with f.j.a.c.i.i.a, so the task must be a
        // c0 or the cast throws.
        SmsFailureListener failureListener = SmsFailureListener.INSTANCE;
        ((c0) smsTask).a(f.j.a.c.i.i.a, failureListener);
    }

    public static final Lazy smsClient;
    public static final SmsRetrieverWrapper instance;
    public static final KProperty[] propertyRefs;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.a(SmsRetrieverWrapper.class), "client",
                "getClient()Lcom/google/android/gms/auth/api/phone/SmsRetrieverClient;");
        Reflection.a.a(property);
        properties[0] = property;
        propertyRefs = properties;
        instance = new SmsRetrieverWrapper();
        smsClient = k2.a.t.a.a(SmsClientFactory.INSTANCE);
    }
}
