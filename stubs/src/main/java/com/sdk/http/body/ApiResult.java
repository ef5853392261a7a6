/*
 * Stand-in for the maker's HTTP client raw answer (com.sdk.http.body.ApiResult).
 */
package com.sdk.http.body;

/** The raw answer of an HTTP call made through the Retrofit-style API. */
public final class ApiResult {
}
