/*
 * Stand-in for the maker's Retrofit-style HTTP client annotation com.sdk.http.annotation.QueryMap.
 */
package com.sdk.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Query parameters added to the URL. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QueryMap {
    /** Whether the values are URL-encoded already. */
    boolean encode() default false;
}
