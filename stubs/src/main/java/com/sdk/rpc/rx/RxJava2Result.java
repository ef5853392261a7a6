/*
 * Stand-in for the RPC SDK's RxJava 2 result adapter (com.sdk.rpc.rx.RxJava2Result).
 */
package com.sdk.rpc.rx;

import com.sdk.rpc.ErrorHandler;
import com.sdk.rpc.Result;

import common.sdk.rpc.log.LogLevel;
import common.sdk.rpc.log.RpcLogger;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;

/**
 * Answers an io.reactivex.Observable that runs the call on subscription and emits the decoded
 * response once. A failure is logged with the code and message the error listeners give it and
 * reaches the subscriber unchanged.
 */
public final class RxJava2Result implements Result {
    @Override
    public Object adapt(Callable<Object> call) {
        return Observable.fromCallable(call).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                ErrorHandler.ErrorInfo errorInfo = ErrorHandler.handle(t);
                RpcLogger.log(LogLevel.WARN, "rpc call failed, code=" + errorInfo.errorCode + ", message="
                        + (errorInfo.handled ? errorInfo.errorMessage : String.valueOf(t)));
            }
        });
    }
}
