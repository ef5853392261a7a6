/*
 * Stand-in for the maker's JS-bridge SDK annotation (named as the code names it,
 * app.sdk.bridge.core.annotation.BridgeMethod): marks a method that a web page can call by name.
 */
package app.sdk.bridge.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A method callable from JavaScript as value, with its privilege level and sync mode. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BridgeMethod {
    String value();

    String privilege() default "protected";

    String sync() default "ASYNC";
}
