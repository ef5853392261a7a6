/*
 * Stand-in for the account SDK's login request (app.passport.sdk.request.LoginRequest). Sign-in is not
 * available here; the builder only collects the request parameters.
 */
package app.passport.sdk.request;

import java.util.LinkedHashMap;
import java.util.Map;

/** A login request. */
public class LoginRequest {
    /** Collects the request's parameters in the order they are added. */
    public static class Builder {
        public final Map<String, String> params = new LinkedHashMap<>();

        public Builder addParam(String key, String value) {
            params.put(key, value);
            return this;
        }
    }
}
