/*
 * Stand-in for the maker's settings SDK storage annotation, under the short name the code uses (f.b.w.a.b.g.i.b).
 */
package f.b.w.a.b.g.i;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the storage a settings interface keeps its values in. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b {
    String storageKey();
}
