/*
 * Stand-in for the network client the captcha SDK's glue sends through, under the renamed package the code uses
 * (app.turing.net). Requests go out over HttpURLConnection.
 */
package app.turing.net;

import app.network.Call;
import app.network.HttpResponse;
import app.network.body.ResponseBody;

import com.sdk.http.header.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Builds GET and POST calls; each call opens its own connection when executed. */
public final class NetClient {

    /** A GET of url with the headers; addCommonParams and extra are not used here. */
    public Call<ResponseBody> doGet(boolean addCommonParams, String url, Object extra, List<NameValuePair> headers) {
        return () -> send("GET", url, headers, null);
    }

    /** A POST of body to url with the headers; extra is not used here. */
    public Call<ResponseBody> doPost(String url, Object extra, ByteArrayBody body, List<NameValuePair> headers) {
        return () -> send("POST", url, headers, body != null ? body.bytes : new byte[0]);
    }

    private static HttpResponse<ResponseBody> send(String method, String url, List<NameValuePair> headers, byte[] body)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (headers != null) {
                for (NameValuePair header : headers) {
                    connection.setRequestProperty(header.name, header.value);
                }
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = stream.read(buffer)) != -1) {
                        bytes.write(buffer, 0, n);
                    }
                }
            }
            return new HttpResponse<>(new HttpResponse.Status(code, url),
                    new ResponseBody(connection.getContentType(), bytes.toByteArray()));
        } finally {
            connection.disconnect();
        }
    }
}
