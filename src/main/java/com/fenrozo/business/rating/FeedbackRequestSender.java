/*
 * Sends feedback requests by copying the header map into name/value pairs and posting them with
 * the string argument through the shared PushInitExecutor, returning the string that the post
 * gives back.
 */
package com.fenrozo.business.rating;

import android.util.Pair;

import app.lib.net.client.PushInitExecutor;
import app.base.net.RequestException;

import feedback.host.FeedbackSender;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class FeedbackRequestSender implements FeedbackSender {

    public String send(int i, String str, Map<String, String> headers) throws RequestException {

        List<Pair<String, String>> list = new ArrayList();
        // A null map or a null key set just leaves the pair list empty, so the post goes out with
        // no headers.
        if (headers != null) {
            Set<String> keySet = headers.keySet();
            if (keySet != null) {

                for (String str2 : keySet) {
                    list.add(new Pair(str2, headers.get(str2)));
                }
            }
        }
        return PushInitExecutor.INSTANCE.post(str, list);
    }
}
