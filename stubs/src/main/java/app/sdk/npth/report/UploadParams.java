/*
 * Stand-in for the crash SDK's upload parameters, under the renamed package the code uses (app.sdk.npth.report.UploadParams).
 */
package app.sdk.npth.report;

import org.json.JSONObject;

/** Upload parameters of a crash report. */
public final class UploadParams {
    private UploadParams() {
    }

    /** Uploads one report body; returns whether it was accepted. */
    public interface UploadCallback {
        boolean upload(JSONObject content);
    }
}
