/*
 * Stand-in for the maker's dynamic-feature SDK module helper, under the short name the code uses (f.q.b.i.a.a.a).
 */
package f.q.b.i.a.a;

import java.util.Set;

/** Module-name helpers. */
public final class a {
    private a() {
    }

    /** Whether module name is among the installed modules. */
    public static boolean a(String name, Set<String> installed) {
        return name != null && installed != null && installed.contains(name);
    }
}
