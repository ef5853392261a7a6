/*
 * A JsonResponse that always carries SUCCESS's code 1 and NoOpCallback.instance, plus the message
 * and data the caller gives.
 */
package app.bridge.jsbridge.result;

import app.jsbridge.result.NoOpCallback;
import org.json.JSONObject;

public final class SuccessResult extends JsonResponse {
    public SuccessResult(String message, JSONObject data) {
        super(StatusCode.SUCCESS.code, NoOpCallback.instance, message, data, null);
    }
}
