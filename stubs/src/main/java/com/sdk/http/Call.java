/*
 * Stand-in for the maker's Retrofit-style HTTP client call (com.sdk.http.Call).
 */
package com.sdk.http;

/** A prepared HTTP call whose answer is a T. */
public interface Call<T> {
}
