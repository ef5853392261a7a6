/*
 * Carries the type and JSON data of one callNative bridge call to nativeCallEvents observers.
 */
package app.webview.bridge;

import f.b.f0.b.q.d;

import org.json.JSONObject;

public final class NativeCallEvent {

    public final String type;

    public final JSONObject data;

    public NativeCallEvent(d receiver, String type, JSONObject data) {
        this.type = type;
        this.data = data;
    }
}
