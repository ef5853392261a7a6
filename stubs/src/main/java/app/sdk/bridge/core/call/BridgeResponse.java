/*
 * Stand-in for the maker's JS-bridge SDK call result (named as the code names it,
 * app.sdk.bridge.core.call.BridgeResponse).
 */
package app.sdk.bridge.core.call;

import org.json.JSONObject;

/**
 * Result of a bridge call sent back to the page: code 1 with data on success, code 0 with a
 * message (and optional data) on failure.
 */
public class BridgeResponse {
    public static final int SUCCESS = 1;
    public static final int FAILURE = 0;

    public static final Companion Companion = new Companion();
    /** The factory, as the generated default-argument helpers take it. */
    public static final Companion DEFAULT_TYPE = Companion;
    public static final Companion OK = Companion;
    public static final Companion FACTORY = Companion;

    public int code;
    public JSONObject data;
    public String message;

    public BridgeResponse() {
    }

    BridgeResponse(int code, JSONObject data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    /**
     * Makes results. In the methods taking a defaults mask, bit 1 stands for the first of the two
     * values and bit 2 for the second: a set bit means "not given" (null).
     */
    public static final class Companion {
        Companion() {
        }

        public BridgeResponse success(JSONObject data, String message) {
            return new BridgeResponse(SUCCESS, data, message);
        }

        public BridgeResponse error(String message, JSONObject data) {
            return new BridgeResponse(FAILURE, data, message);
        }

        public BridgeResponse create(Companion factory, JSONObject data, String message, int defaults) {
            return success((defaults & 1) != 0 ? null : data, (defaults & 2) != 0 ? null : message);
        }

        public BridgeResponse create(Companion factory, String message, JSONObject data, int defaults) {
            return error((defaults & 1) != 0 ? null : message, (defaults & 2) != 0 ? null : data);
        }

        public BridgeResponse createSuccess(Companion factory, JSONObject data, String message, int defaults) {
            return create(factory, data, message, defaults);
        }

        public BridgeResponse createError(Companion factory, String message, JSONObject data, int defaults) {
            return create(factory, message, data, defaults);
        }

        public BridgeResponse successWithDefaults(Companion factory, JSONObject data, String message, int defaults) {
            return create(factory, data, message, defaults);
        }

        public BridgeResponse errorWithDefaults(Companion factory, String message, JSONObject data, int defaults) {
            return create(factory, message, data, defaults);
        }

        /** A success with data; the message is "success". */
        public BridgeResponse create(JSONObject data, String message) {
            return success(data, message);
        }

        /** A failure with a message ("error") and data. */
        public BridgeResponse create(String message, JSONObject data) {
            return error(message, data);
        }
    }
}
