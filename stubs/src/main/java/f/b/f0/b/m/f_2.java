/*
 * Stand-in for the maker's JS-bridge SDK annotation, under the short name the code uses (f.b.f0.b.m.f_2):
 * names the JavaScript argument a bridge-method parameter takes.
 */
package f.b.f0.b.m;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The parameter takes the argument of this name. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface f_2 {
    String value();
}
