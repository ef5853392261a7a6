/*
 * Stand-in for the maker's router SDK configuration, under the short name the code uses (f.b.d0.g).
 */
package f.b.d0;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/** Router configuration: the app's default scheme and the other schemes it owns. */
public class g {
    public final String a;
    public final Set<String> b = new LinkedHashSet<>();

    public g(String defaultScheme) {
        this.a = defaultScheme;
        this.b.add(defaultScheme);
    }

    /** Adds schemes the router treats as the app's own. */
    public void a(String... schemes) {
        if (schemes != null) {
            b.addAll(Arrays.asList(schemes));
        }
    }
}
