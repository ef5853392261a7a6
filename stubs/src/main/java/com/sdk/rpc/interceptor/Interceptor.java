/*
 * Stand-in for the RPC SDK's invoke interceptor (com.sdk.rpc.interceptor.Interceptor): picks the
 * result adapter for a service method's return type.
 */
package com.sdk.rpc.interceptor;

import com.sdk.rpc.Request;
import com.sdk.rpc.Result;

/** Answers the result adapter for request, or null when it does not handle its return type. */
public interface Interceptor {
    Result invoke(Class<?> serviceClass, Request request);
}
