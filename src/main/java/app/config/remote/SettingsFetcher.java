/*
 * Builds a b result for interface a by requesting the settings endpoint and parsing its JSON
 * reply. Each early exit returns a fresh b left at its defaults: i.d on the application is false,
 * the body is empty, the message is not "success", or any exception is thrown. Only a complete
 * parse sets a to true, along with the settings wrapper and the returned ctx_infos string.
 */
package app.config.remote;

import app.base.BaseApplication;

import f.b.e0.o;
import f.b.j.d.i;
import f.b.w.a.b.g.a;
import f.b.w.a.b.g.b;
import f.b.w.a.b.g.d;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * 从网络上拉取settings
 */
public final class SettingsFetcher implements a {

    @Override
    public b a() {

        b r = new b();

        if (!i.d(BaseApplication.Companion.getInstance())) {
            return r;
        }

        final String url = "https://api.service.example/service/settings/v3/";
        final Map params = MapsKt.mapOf(new Pair[]{
                new Pair<>("app", "1"),
                new Pair<>("default", "1"),
                new Pair<>("ctx_infos", f.b.w.a.b.g.j.a.a(BaseApplication.Companion.getInstance()).a.getString("key_ctx_info", ""))
        });

        try {
            f.b.e0.v.a api = o.a(f.b.e0.v.a.class);
            String response = (String) api.a(url, params, String.class);

            // A null response throws here; the catch below turns it into the default result.
            if (response.length() == 0) {
                return r;
            }

            JSONObject json = new JSONObject(response);
            if (!Intrinsics.areEqual("success", json.optString("message"))) {
                return r;
            }

            JSONObject data = json.optJSONObject("data");
            // When data is absent, d wraps null instead of a settings object.
            d settingsData = new d(data != null ? data.optJSONObject("settings") : null, null);

            b result = new b();
            result.b = settingsData;
            result.c = data != null ? data.optJSONObject("") : null;
            result.d = data != null ? data.optString("ctx_infos") : null;
            // Set last, so a is true only on a result whose other fields are filled.
            result.a = true;

            return result;

        } catch (Exception e) {
            return r;
        }
    }
}
