/*
 * Stand-in for the maker's HTTP client (Retrofit fork): com.bytedance.retrofit2.Call.
 */
package com.bytedance.retrofit2;

/** A prepared HTTP call of an API method returning T. */
public interface Call<T> {
    /** Runs the call in the background and hands the outcome to callback on the main thread. */
    void enqueue(ResponseCallback<T> callback);
}
