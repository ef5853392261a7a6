/*
 * Stand-in for the maker's router SDK route request, under the short name the code uses (f.b.d0.b).
 */
package f.b.d0;

import android.content.Intent;
import android.net.Uri;

/** A route being opened: the original URL a, its intent b, the current URL c and its Uri d. */
public class b {
    public final String a;
    public final Intent b;
    public String c;
    public Uri d;

    public b(String url, Intent intent) {
        this.a = url;
        this.b = intent;
        this.c = url;
        this.d = url != null ? Uri.parse(url) : null;
    }

    /** Rewrites the URL the route resolves by. */
    public void a(String url) {
        this.c = url;
        this.d = url != null ? Uri.parse(url) : null;
    }
}
