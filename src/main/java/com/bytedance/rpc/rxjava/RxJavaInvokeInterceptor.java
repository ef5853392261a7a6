/*
 * Picks a Result adapter for an RPC call from the raw class of its declared return type. Any
 * return type other than the two Observable classes gets null.
 */
package com.bytedance.rpc.rxjava;

import com.sdk.rpc.Result;
import com.sdk.rpc.Request;
import com.sdk.rpc.interceptor.Interceptor;
import com.sdk.rpc.util.TypeUtils;
import com.sdk.rpc.rx.RxJavaResult;
import com.sdk.rpc.rx.RxJava2Result;

public class RxJavaInvokeInterceptor implements Interceptor {
    @Override
    public Result invoke(Class serviceClass, Request request) {
        // Reduces a parameterized return type such as Observable<User> to its raw class, so the
        // checks below compare the class alone.
        Class<?> returnClass = TypeUtils.getRawType(request.returnType);

        // Pick the result adapter that matches the RxJava version of the return type
        if (TypeUtils.matchesClass("rx.Observable", returnClass)) {
            return new RxJavaResult();
        } else if (TypeUtils.matchesClass("io.reactivex.Observable", returnClass)) {
            return new RxJava2Result();
        }

        return null;
    }
}
