/*
 * Stand-in for the maker's HTTP client raw response under a short name (f.b.c0.c0.d; the code only
 * reads its fields through f.b.c0.y.a).
 */
package f.b.c0.c0;

import com.bytedance.retrofit2.client.Header;

import java.util.List;

/** A raw HTTP response: URL a, status b, reason c, headers d. */
public class d {
    public final String a;
    public final int b;
    public final String c;
    public final List<Header> d;

    public d(String url, int status, String reason, List<Header> headers) {
        this.a = url;
        this.b = status;
        this.c = reason;
        this.d = headers;
    }
}
