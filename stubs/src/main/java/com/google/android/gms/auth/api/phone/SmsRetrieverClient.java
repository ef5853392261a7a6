/*
 * Stand-in for Google Play services (not served by any registry here): com.google.android.gms.auth.api.phone.SmsRetrieverClient.
 * Play services are not available here: starting the SMS retriever fails.
 */
package com.google.android.gms.auth.api.phone;

import com.google.android.gms.tasks.Task;

/** Listens for one verification SMS; not available. */
public class SmsRetrieverClient {
    SmsRetrieverClient() {
    }

    public Task<Void> startSmsRetriever() {
        return Task.forException(new IllegalStateException("Play services SMS retriever is not available"));
    }
}
