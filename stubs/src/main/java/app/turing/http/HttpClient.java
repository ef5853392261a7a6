/*
 * Stand-in for the captcha SDK's HTTP client interface, under the renamed package the code uses (app.turing.http.HttpClient).
 * Captcha verification is not part of this build.
 */
package app.turing.http;

import java.util.Map;

/** How the captcha SDK sends its requests; returns the response body (empty on failure). */
public interface HttpClient {
    byte[] get(String url, Map<String, String> headers);

    byte[] post(String url, Map<String, String> headers, byte[] body);
}
