/*
 * Stand-in for the crash SDK's multipart upload request, under the renamed package the code uses (app.sdk.npth.upload.MultipartBody).
 */
package app.sdk.npth.upload;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * A multipart upload to url. Crash upload is not part of this build: the parts are written to
 * memory only, and {@link #finish()} answers that the upload is not available.
 */
public class MultipartBody {
    public final String url;
    public final boolean gzip;
    public final OutputStream outputStream = new ByteArrayOutputStream();
    public final GZIPOutputStream gzipOutputStream;

    public MultipartBody(String url, String charset, boolean gzip) throws IOException {
        this.url = url;
        this.gzip = gzip;
        this.gzipOutputStream = gzip ? new GZIPOutputStream(new ByteArrayOutputStream()) : null;
    }

    public void addField(String name, String value, boolean compressed) throws IOException {
    }

    public void addFile(String name, File file, Map<String, String> params) throws IOException {
    }

    public void addFileHeader(String name) throws IOException {
    }

    public void addFileContent(File file) throws IOException {
    }

    public void writeBytes(byte[] bytes) throws IOException {
    }

    /** The server's reply: here always a JSON error saying the upload is not available. */
    public String finish() throws IOException {
        if (gzipOutputStream != null) {
            gzipOutputStream.close();
        }
        return "{\"errno\":-1,\"message\":\"upload not available\"}";
    }
}
