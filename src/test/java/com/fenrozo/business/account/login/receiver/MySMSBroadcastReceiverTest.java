package com.fenrozo.business.account.login.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SMS retriever's broadcast reaches the receiver the manifest declares, which hands the message to the login
 * screen's listener; a timeout hands on an empty code.
 */
@RunWith(RobolectricTestRunner.class)
public class MySMSBroadcastReceiverTest {

    @Test
    public void retrievedSmsReachesListener() {
        List<String> codes = new ArrayList<>();
        MySMSBroadcastReceiver.Companion.setCallback((code, success) -> codes.add(code + ":" + success));

        send(new Status(CommonStatusCodes.SUCCESS), "Your code is 4821");
        send(new Status(CommonStatusCodes.TIMEOUT), null);

        assertEquals(List.of("Your code is 4821:true", ":false"), codes);
    }

    private static void send(Status status, String message) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.putExtra(SmsRetriever.EXTRA_STATUS, status);
        intent.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
