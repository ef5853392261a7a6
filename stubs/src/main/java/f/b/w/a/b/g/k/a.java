/*
 * Stand-in for the maker's settings SDK exposure manager, under the short name the code uses (f.b.w.a.b.g.k.a).
 * Keeps the set of settings keys read so far in memory; exposure reporting is not available.
 */
package f.b.w.a.b.g.k;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** Records which settings keys were read; h tells whether settings share one preferences file. */
public final class a {
    private static volatile a instance;

    /** Whether the app's settings share one preferences file. */
    public boolean h;

    private final Set<String> exposed = ConcurrentHashMap.newKeySet();

    private a() {
    }

    public static a a(Context context) {
        if (instance == null) {
            synchronized (a.class) {
                if (instance == null) {
                    instance = new a();
                }
            }
        }
        return instance;
    }

    /** Marks the key as read. */
    public void a(String key) {
        if (key != null) {
            exposed.add(key);
        }
    }
}
