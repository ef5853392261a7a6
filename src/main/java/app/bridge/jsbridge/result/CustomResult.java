/*
 * A JsonResponse with a code, callback, message and data chosen by the caller;
 * JsonResponse.Factory.create builds one from a BridgeError.
 */
package app.bridge.jsbridge.result;

import app.jsbridge.result.ResultCallback;
import org.json.JSONObject;

public final class CustomResult extends JsonResponse {

    public CustomResult(int code, ResultCallback status, String message, JSONObject data) {
        super(code, status, message, data, null);
    }
}
