/*
 * Holds the response to a bridge call: a numeric code, a ResultCallback, a message and JSON data.
 * Factory builds error responses from a BridgeError. EMPTY is one shared success response with an
 * empty message and no data, and Factory.empty returns it.
 */
package app.bridge.jsbridge.result;

import app.jsbridge.result.BridgeError;
import app.jsbridge.result.ResultCallback;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.json.JSONObject;

public abstract class JsonResponse extends Failure {
    public static final Factory factory = new Factory(null);
    public static final JsonResponse EMPTY = new SuccessResult("", null);
    public final int code;
    public final ResultCallback config;
    public final JSONObject data;
    public final String message;

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        public JsonResponse create(BridgeError bridgeError, String message, JSONObject data) {
            // The code comes from bridgeError.code, and the error itself serves as the callback. A
            // null message falls back to bridgeError.message.
            return new CustomResult(bridgeError.code, bridgeError, message == null ? bridgeError.message : message, data);
        }

        /**
         * Handles Kotlin default arguments: bit 2 of the mask resets message to null, so create
         * then uses the error's own message. Bit 4 resets data to null.
         */
        public static JsonResponse create$default(Factory instance, BridgeError bridgeError, String message, JSONObject data, int mask) {
            if ((mask & 2) != 0) {
                message = null;
            }
            if ((mask & 4) != 0) {
                data = null;
            }
            return instance.create(bridgeError, message, data);
        }

        public JsonResponse empty() {
            return JsonResponse.EMPTY;
        }

    }

    public JsonResponse(int code, ResultCallback config, String message, JSONObject data, DefaultConstructorMarker marker) {
        this.code = code;
        this.config = config;
        this.message = message;
        this.data = data;
    }
}
