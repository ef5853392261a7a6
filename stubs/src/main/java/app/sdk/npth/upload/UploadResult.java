/*
 * Stand-in for the crash SDK's upload result, under the renamed package the code uses (app.sdk.npth.upload.UploadResult).
 */
package app.sdk.npth.upload;

import org.json.JSONObject;

/** The outcome of an upload: a code (0 success, 2xx failures), and the reply or error. */
public class UploadResult {
    public final int code;
    public JSONObject response;
    public Throwable error;
    public String message;
    public byte[] data;

    public UploadResult(int code) {
        this.code = code;
    }

    public UploadResult(int code, JSONObject response) {
        this.code = code;
        this.response = response;
    }

    public UploadResult(int code, Throwable error) {
        this.code = code;
        this.error = error;
    }

    public UploadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public UploadResult(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }
}
