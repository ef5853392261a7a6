/*
 * Stand-in for the maker's router SDK interceptor interface, under the short name the code uses (f.b.d0.l.a).
 */
package f.b.d0.l;

import android.content.Context;

/** Sees each route request: a(request) says whether it wants it, a(context, request) handles it (true = done). */
public interface a {
    boolean a(f.b.d0.b request);

    boolean a(Context context, f.b.d0.b request);
}
