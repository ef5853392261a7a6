/*
 * Stand-in for the RPC SDK's result adapter (com.sdk.rpc.Result): turns a call into the value a
 * service method returns.
 */
package com.sdk.rpc;

import java.util.concurrent.Callable;

/** Adapts a blocking call, which answers the decoded response, to a service method's return type. */
public interface Result {
    Object adapt(Callable<Object> call);
}
