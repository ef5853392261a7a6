/*
 * Stand-in for the maker's Retrofit-style HTTP client annotation com.sdk.http.annotation.GET.
 */
package com.sdk.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An HTTP GET to the URL given by the Url parameter. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {}
