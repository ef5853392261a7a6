/*
 * Stand-in for the maker's HTTP client request under the short name the code uses (f.b.c0.c0.c).
 */
package f.b.c0.c0;

import com.bytedance.retrofit2.client.Header;

import java.util.List;

/** An HTTP request: method a, URL b, headers c. d() gives a builder copy. */
public class c {
    public final String a;
    public final String b;
    public final List<Header> c;

    public c(String method, String url, List<Header> headers) {
        this.a = method;
        this.b = url;
        this.c = headers;
    }

    /** A builder holding this request's values. */
    public a d() {
        a builder = new a();
        builder.a = this.a;
        builder.b = this.b;
        builder.c = this.c;
        return builder;
    }

    /** Builder of a request: method a, URL b, headers c. */
    public static final class a {
        public String a;
        public String b;
        public List<Header> c;

        /** Sets the URL. */
        public a a(String url) {
            this.b = url;
            return this;
        }

        /** Builds the request. */
        public c a() {
            return new c(a, b, c);
        }
    }
}
