/*
 * Stand-in for the maker's JS-bridge SDK annotation (named as the code names it,
 * app.sdk.bridge.core.annotation.BridgeParam): marks the parameter that receives the call context.
 */
package app.sdk.bridge.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The parameter receives the context (the calling page) of the bridge call. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BridgeParam {
}
