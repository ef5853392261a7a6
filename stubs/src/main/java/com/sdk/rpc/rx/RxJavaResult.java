/*
 * Stand-in for the RPC SDK's RxJava 1 result adapter (com.sdk.rpc.rx.RxJavaResult). RxJava 1 is
 * not on the class path, so no rx.Observable can be made.
 */
package com.sdk.rpc.rx;

import com.sdk.rpc.Result;

import java.util.concurrent.Callable;

/** Result adapter for rx.Observable return types; RxJava 1 is not available here. */
public final class RxJavaResult implements Result {
    @Override
    public Object adapt(Callable<Object> call) {
        throw new UnsupportedOperationException("RxJava 1 (rx.Observable) is not on the class path");
    }
}
