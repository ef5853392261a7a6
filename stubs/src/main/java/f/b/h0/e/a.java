/*
 * Stand-in for the maker's network stack (cronet) configuration, under the short name the code uses (f.b.h0.e.a).
 * There is no cronet stack here, so e() answers false.
 */
package f.b.h0.e;

import android.content.Context;

/** The network stack's configuration; e() tells whether cronet is in use. */
public final class a {
    private static final a instance = new a();

    private a() {
    }

    public static a a(Context context) {
        return instance;
    }

    /** Whether the cronet stack is enabled (never, here). */
    public boolean e() {
        return false;
    }
}
