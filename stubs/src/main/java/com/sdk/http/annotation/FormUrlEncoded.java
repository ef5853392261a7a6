/*
 * Stand-in for the maker's Retrofit-style HTTP client annotation com.sdk.http.annotation.FormUrlEncoded.
 */
package com.sdk.http.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The body is sent as form fields from the FieldMap parameter. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FormUrlEncoded {}
