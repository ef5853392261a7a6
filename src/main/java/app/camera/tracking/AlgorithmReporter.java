/*
 * Singleton that sends algorithm data as algorithm_client events. Each report serializes its
 * argument with JsonUtils, parses the text into a JSONObject and sends that object. Any failure,
 * including a checked JSONException, propagates unchecked through sneakyThrow, so callers see
 * serialization errors as thrown exceptions.
 */
package app.camera.tracking;

import com.fenrozo.business.submit.monitor.AiSolveAlgData;
import com.fenrozo.business.submit.monitor.AlgDirectionData;

import app.common.result.JsonUtils;
import app.util.AppUtils;

import org.json.JSONObject;

public final class AlgorithmReporter {
    public static final AlgorithmReporter INSTANCE;
    /**
     * Shared mutable default built once at class load. The getter returns this same object, so
     * changes made through it are seen by every caller.
     */
    public static AlgDirectionData algDirectionData;
    public final AlgDirectionData getAlgDirectionData() {
        return algDirectionData;
    }
    public final void reportAiSolveAlg(AiSolveAlgData data) {
        try {
            AppUtils.sendEvent("algorithm_client", new JSONObject(JsonUtils.toJson(data)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    public final void reportAlgDirection(AlgDirectionData data) {
        try {
            AppUtils.sendEvent("algorithm_client", new JSONObject(JsonUtils.toJson(data)));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    static {
        INSTANCE = new AlgorithmReporter();
        algDirectionData = new AlgDirectionData(null, null, null, null, null, null, 0x3f, null);
    }
}
