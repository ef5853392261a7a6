/*
 * Copies a non-empty base URL into a static field; null or empty input is ignored.
 */
package app.config.remote;

import android.text.TextUtils;

import f.b.w.a.b.g.c;

public final class BaseUrlSetter implements c {

    public void a(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) return;
        f.q.b.h.c.b.M = baseUrl;
    }
}
