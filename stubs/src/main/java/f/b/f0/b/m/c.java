/*
 * Stand-in for the maker's JS-bridge SDK annotation, under the short name the code uses (f.b.f0.b.m.c):
 * marks a bridge method with its JavaScript name, privilege and sync mode.
 */
package f.b.f0.b.m;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A method callable from JavaScript as value. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface c {
    String value();

    String privilege() default "protected";

    String sync() default "ASYNC";
}
