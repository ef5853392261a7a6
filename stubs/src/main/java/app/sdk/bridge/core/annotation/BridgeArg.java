/*
 * Stand-in for the maker's JS-bridge SDK annotation (named as the code names it,
 * app.sdk.bridge.core.annotation.BridgeArg): names the call argument a parameter takes.
 */
package app.sdk.bridge.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The parameter takes the argument of this name ("__all_params__": all arguments as one object). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeArg {
    String value();
}
