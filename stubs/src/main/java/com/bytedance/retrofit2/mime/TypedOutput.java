/*
 * Stand-in for the maker's HTTP client (Retrofit fork): com.bytedance.retrofit2.mime.TypedOutput.
 */
package com.bytedance.retrofit2.mime;

/** A request body of an API method. */
public interface TypedOutput {
}
