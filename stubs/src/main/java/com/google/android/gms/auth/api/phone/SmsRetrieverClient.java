/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.auth.api.phone.SmsRetrieverClient.
 * Starting the SMS retriever succeeds; the retrieved SMS then arrives as the SMS_RETRIEVED broadcast
 * (SmsRetriever.SMS_RETRIEVED_ACTION) that the app's manifest receiver takes.
 */
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;

/** Listens for one verification SMS. */
public class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Task.forResult(null);
    }
}
