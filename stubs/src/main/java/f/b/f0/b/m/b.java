/*
 * Stand-in for the maker's JS-bridge SDK annotation, under the short name the code uses (f.b.f0.b.m.b):
 * marks the bridge-context parameter of a bridge method.
 */
package f.b.f0.b.m;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The parameter receives the bridge context. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface b {
}
