/*
 * Stand-in for the maker's settings SDK global-context holder, under the short name the code uses (f.b.w.a.b.h.a).
 * a() fills the field a with the running application (android.app.ActivityThread.currentApplication()).
 */
package f.b.w.a.b.h;

import android.content.Context;

/** Holds the application context the settings SDK works with. */
public final class a {
    /** The application context; set by a(). */
    public static volatile Context a;

    private a() {
    }

    /** Makes sure the field a holds the application context. */
    public static void a() {
        if (a == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    a = (Context) app;
                }
            } catch (ReflectiveOperationException | RuntimeException e) {
                // no application yet: the field stays null
            }
        }
    }
}
