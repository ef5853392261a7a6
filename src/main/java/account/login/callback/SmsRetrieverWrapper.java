/*
 * Starts the Play services SMS Retriever and logs the outcome. The client comes from a static Lazy
 * filled by SmsClientFactory, so all wrappers share one client, built on the first start call.
 * Success and failure go to two shared listener singletons, and both only log.
 */
package account.login.callback;

import com.bytedance.common.utility.Logger;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskExecutors;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class SmsRetrieverWrapper {
    public final void startSmsRetriever() {
        Logger.d("SmsRetriveWrapper", "runSmsRetriverService, init");
        Lazy client = smsClient;
        KProperty property = propertyRefs[0];
        // startSmsRetriever returns a Task at once; the listeners run later, when that task
        // completes.
        Task smsTask = ((SmsRetrieverClient) client.getValue()).startSmsRetriever();
        smsTask.addOnSuccessListener(SmsSuccessListener.INSTANCE);
        SmsFailureListener failureListener = SmsFailureListener.INSTANCE;
        // Failure runs on the main thread explicitly. The success listener uses the Task's default
        // executor, which for Play services tasks is also the main thread.
        smsTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
    }

    public static final Lazy smsClient;
    public static final SmsRetrieverWrapper instance;
    public static final KProperty[] propertyRefs;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SmsRetrieverWrapper.class), "client",
                "getClient()Lcom/google/android/gms/auth/api/phone/SmsRetrieverClient;");
        Reflection.property1(property);
        properties[0] = property;
        propertyRefs = properties;
        instance = new SmsRetrieverWrapper();
        smsClient = LazyKt.lazy(SmsClientFactory.INSTANCE);
    }
}
