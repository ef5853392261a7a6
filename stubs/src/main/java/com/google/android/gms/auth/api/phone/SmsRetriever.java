/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.auth.api.phone.SmsRetriever.
 */
package com.google.android.gms.auth.api.phone;

import android.content.Context;

/** Entry to the SMS retriever and the names of its broadcast. */
public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient();
    }
}
