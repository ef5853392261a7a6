/*
 * Stand-in for the maker's Retrofit-style HTTP client annotation com.sdk.http.annotation.Tag.
 */
package com.sdk.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** An object attached to the request for the caller's own use. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Tag {}
