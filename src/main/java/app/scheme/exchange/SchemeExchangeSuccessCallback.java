/*
 * Handles a URL-exchange response for the scheme activity. It goes on only when baseResp and its
 * error are both present, the error code is 0 and the returned url is non-empty. It then resolves
 * the target URL through the activity and reports the entry. When a target exists, it builds a
 * route carrying the push, source and deep-link extras. Every branch ends by finishing the
 * activity.
 */
package app.scheme.exchange;

import android.net.Uri;

import app.common.result.JsonUtils;
import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.share.proto.PB_Share$ExchangeUrlResp;
import com.fenrozo.commonbusiness.context.scheme.SchemeActivity;

import f.b.d0.j;
import f.b.o.r.e;

import io.reactivex.functions.Consumer;

public final class SchemeExchangeSuccessCallback<T> implements Consumer<PB_Share$ExchangeUrlResp> {
    public final SchemeActivity activity;
    public final String schemeUrl;

    public SchemeExchangeSuccessCallback(SchemeActivity activity, String schemeUrl) {
        this.activity = activity;
        this.schemeUrl = schemeUrl;
    }

    @Override
    public void accept(PB_Share$ExchangeUrlResp resp) {
        PB_Base$BaseResp baseResp = resp.baseResp;
        if (baseResp != null) {
            PB_Base$BaseError error = baseResp.error;
            // A missing error object counts as a failure, just like a non-zero code.
            if (error != null && error.code == 0) {
                String url = resp.url;
                if (url != null && url.length() != 0) {
                    Uri uri = Uri.parse(resp.url);
                    String extra = JsonUtils.toJson(resp.extra);
                    Logger.i("SchemeActivity", "exchangeUrl uri=" + uri + ", extra=" + extra);
                    String targetUrl = this.activity.resolveTargetUrl(uri);
                    // The path gets a two-slash prefix, so a uri path of /book/12 becomes
                    // ///book/12. The value stays empty if building it throws.
                    String path = "";
                    try {
                        path = "//" + uri.getPath();
                    } catch (Throwable ignored) {
                    }
                    // Both reports run before the null check on targetUrl, so they are sent even
                    // when no target URL was resolved.
                    this.activity.reportOnelinkEnter(targetUrl, this.schemeUrl, path);
                    this.activity.reportDeeplinkOpen(targetUrl, "zlink", null);
                    if (targetUrl != null) {
                        // The four extras are put on route.c before the final route.c() call.
                        j route = e.a(this.activity, targetUrl);
                        boolean fromPush = this.activity.fromPush;
                        route.c.putExtra("key_from_push", fromPush);
                        String fromSource = this.activity.buildSourceJson();
                        route.c.putExtra("key_from_source", fromSource);
                        route.c.putExtra("key_from_deep_link", true);
                        route.c.putExtra("key_deep_link_extra", extra);
                        route.c();
                    }
                } else {
                    Logger.i("SchemeActivity", "exchangeUrl error response");
                }
            } else {
                Logger.i("SchemeActivity", "exchangeUrl error response");
            }
        } else {
            Logger.i("SchemeActivity", "exchangeUrl error response");
        }
        this.activity.finish();
    }
}
