/*
 * Turns the outcome of the Retrofit call started by BasicBridge.fetch into a bridge result, sent
 * through the stored receiver, which is cast to PageHost.
 */
package app.thirdlogin.web;

import com.bytedance.common.utility.Logger;

import app.sdk.bridge.core.call.BridgeResponse;
import app.sdk.bridge.core.call.ResultReceiver;
import app.sdk.bridge.core.page.host.PageHost;
import com.outline.text.builder.LogBuilder;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.HttpResponse;
import com.bytedance.retrofit2.ResponseCallback;

import org.json.JSONObject;

public final class FetchCallback implements ResponseCallback<String> {
    public final ResultReceiver receiver;

    public FetchCallback(ResultReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFailure(Call<String> call, Throwable error) {
        StringBuilder sb = LogBuilder.newBuilder("fetch, onResponse:onFailure, ");
        // Only the failure's cause, which may be null, is logged, while the page receives the
        // throwable's own message.
        Throwable cause = error.getCause();
        LogBuilder.append(sb, cause != null ? cause.toString() : null, "web-BasicBridge");
        ((PageHost) this.receiver).sendResult(BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, error.getMessage(), null, 2));
    }

    @Override
    public void onResponse(Call<String> call, HttpResponse<String> response) {
        try {
            Logger.d("web-BasicBridge", "fetch, onResponse:success");
            JSONObject res = new JSONObject();
            // The result always carries the HTTP status code, and carries a response object only
            // when the body parses as a JSON object.
            res.put("code", response.raw.code);
            // A body that is null, a JSON array or plain text fails to parse and is dropped
            // without notice, so the page sees only the code.
            try {
                res.put("response", new JSONObject(response.body));
            } catch (Exception e) {
            }
            Logger.d("web-BasicBridge", "fetch, onResponse:success, res:" + res);
            ((PageHost) this.receiver).sendResult(BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, res, null, 2));
        } catch (Exception exception) {
            Logger.i("web-BasicBridge", "fetch, onResponse:exception");
            if (Logger.debug()) {
                exception.printStackTrace();
            }
            ((PageHost) this.receiver).sendResult(BridgeResponse.Companion.create(BridgeResponse.DEFAULT_TYPE, exception.getMessage(), null, 2));
        }
    }
}
