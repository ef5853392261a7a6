/*
 * Stand-in for the captcha SDK's extra request header provider, under the renamed package the code uses (app.turing.net.HeaderProvider).
 * Captcha verification is not part of this build.
 */
package app.turing.net;

import java.util.LinkedHashMap;
import java.util.Map;

/** Fixed headers added to the captcha SDK's requests. */
public class HeaderProvider {
    public final Map<String, String> headers;

    public HeaderProvider(Map<String, String> headers) {
        this.headers = headers != null ? new LinkedHashMap<>(headers) : new LinkedHashMap<String, String>();
    }
}
