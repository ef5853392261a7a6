/*
 * Stand-in for the maker's HTTP client (Retrofit fork) call callback, named as the code names it
 * (com.bytedance.retrofit2.ResponseCallback).
 */
package com.bytedance.retrofit2;

/** Outcome of an enqueued call: the response (any HTTP status), or the failure to get one. */
public interface ResponseCallback<T> {
    void onResponse(Call<T> call, HttpResponse<T> response);

    void onFailure(Call<T> call, Throwable t);
}
