/*
 * Stand-in for the maker's Retrofit-style HTTP client annotation com.sdk.http.annotation.FieldMap.
 */
package com.sdk.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Form fields of a FormUrlEncoded body. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface FieldMap {
    /** Whether the values are URL-encoded already. */
    boolean encode() default false;
}
