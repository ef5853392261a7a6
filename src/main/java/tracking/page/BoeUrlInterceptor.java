/*
 * Rewrites outgoing requests while IDebugService reports BOE as enabled. Any request whose url
 * matches no white-list entry, exactly or as a substring, is rebuilt in two ways. Its header list
 * is copied, and an X-Use-Boe header is added unless the url contains one of three fixed hosts.
 * The longest url-map key found in the url is replaced with its mapped value, and every "https" in
 * the result then becomes "http". The white list and url map are copied from IBoeConfigService
 * once, at construction.
 */
package tracking.page;

import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BoeUrlInterceptor implements f.b.c0.e0.a {
    public final boolean boeEnabled;
    public final List<String> boeHosts;
    public final List<String> whiteList;
    public final Map<String, String> urlMap;

    public BoeUrlInterceptor() {
        List<String> arrayList = new ArrayList<>();
        IBoeConfigService iBoeConfigService = f.b.p.a.b.d(IBoeConfigService.class);
        // With no IBoeConfigService the white list stays empty, so no url is exempt.
        if (iBoeConfigService != null) {
            arrayList.addAll(iBoeConfigService.getWhiteList());
        }
        this.whiteList = arrayList;
        Map<String, String> linkedHashMap = new LinkedHashMap<>();
        iBoeConfigService = f.b.p.a.b.d(IBoeConfigService.class);
        if (iBoeConfigService != null) {
            linkedHashMap.putAll(iBoeConfigService.getUrlMap());
        }
        this.urlMap = linkedHashMap;
        List<String> hosts = new ArrayList<>();
        hosts.add("storage.internal.example/obj");
        hosts.add("p16-h-sg.cdn-one.example");
        hosts.add("p16-h-sg.cdn-two.example");
        this.boeHosts = hosts;
        // Fixed for the interceptor's lifetime; a change to the setting needs a new instance.
        this.boeEnabled = f.b.p.a.b.c(IDebugService.class).isBoeEnabled();
    }

    @Override
    public f.b.c0.y<?> a(f.b.c0.e0.a.a_2 chain) {
        f.b.c0.c0.c request = ((f.b.c0.e0.b) chain).c;
        // An exact match skips the substring scan; the scan below also exempts urls that merely
        // contain an entry.
        if (!whiteList.contains(request.b)) {
            String url = request.b;
            boolean inWhiteList = false;
            for (String item : whiteList) {
                // Case-sensitive, because ignoreCase is false.
                if (StringsKt.contains((CharSequence) url, (CharSequence) item, false)) {
                    inWhiteList = true;
                    break;
                }
            }
            if (!inWhiteList && boeEnabled) {
                f.b.c0.c0.c.a builder = request.d();
                List headers = request.c;
                List newHeaders;
                // A request without headers keeps a null list, so it never gets X-Use-Boe.
                if (headers != null) {
                    newHeaders = new ArrayList(headers);
                    // Urls on one of the boe hosts do not get the marker header
                    boolean onBoeHost = false;
                    for (String host : boeHosts) {
                        if (StringsKt.contains((CharSequence) url, (CharSequence) host, false)) {
                            onBoeHost = true;
                            break;
                        }
                    }
                    if (!onBoeHost) {
                        newHeaders.add(new f.b.c0.c0.b("X-Use-Boe", "1"));
                    }
                } else {
                    newHeaders = null;
                }
                builder.c = newHeaders;
                // The longest url map key contained in the url is replaced by its value
                String newUrl = url;
                String matchedKey = null;
                for (String key : urlMap.keySet()) {
                    if (StringsKt.contains((CharSequence) newUrl, (CharSequence) key, false)
                            && (matchedKey == null || matchedKey.length() < key.length())) {
                        matchedKey = key;
                    }
                }
                if (matchedKey != null) {
                    Object replacement = urlMap.get(matchedKey);
                    // A LinkedHashMap allows null values, and a key mapped to null throws here.
                    if (replacement == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    // The key replacement ignores case and replaces every occurrence; the
                    // https-to-http step is case-sensitive and applies to the whole url, not only
                    // the scheme.
                    String replaced = StringsKt.replace(StringsKt.replace(newUrl, matchedKey, (String) replacement, true), "https", "http", false);
                    if (replaced != null) {
                        newUrl = replaced;
                    }
                }
                builder.a(newUrl);
                request = builder.a();
            }
        }
        // Requests left untouched go to the chain as received.
        return ((f.b.c0.e0.b) chain).a(request);
    }
}
