/*
 * Stand-in for the maker's Retrofit-style HTTP client annotation com.sdk.http.annotation.Sync.
 */
package com.sdk.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Whether the call runs synchronously. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Sync {}
