/*
 * Stand-in for the maker's Retrofit-style HTTP client annotation com.sdk.http.annotation.Headers.
 */
package com.sdk.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The request headers, as a list of name/value pairs. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Headers {}
