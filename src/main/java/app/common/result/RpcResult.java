/*
 * Immutable pair of an optional response and an optional error, used to resume coroutines from
 * RxJava callbacks. A result counts as a success only when it has a response and no error.
 */
package app.common.result;

import kotlin.jvm.internal.Intrinsics;

public final class RpcResult<T> {
    public final T response;
    public final Throwable throwable;

    public final boolean isSuccess() {
        // Both conditions are needed: RpcResult(null, null) from the no-arg constructor is not a
        // success, and neither is a result carrying both a response and an error.
        return this.throwable == null && this.response != null;
    }

    /** The response; callers read it as value. */
    public final T getValue() {
        return this.response;
    }

    /**
     * Mask 3 clears both slots, giving RpcResult(null, null).
     */
    public RpcResult() {
        this(null, null, 3);
    }

    /** A result holding only a response. */
    public RpcResult(T response) {
        this(response, null);
    }

    public RpcResult(T response, Throwable throwable) {
        this.response = response;
        this.throwable = throwable;
    }

    /**
     * Bit 1 of mask discards response and bit 2 discards throwable. For example, mask 1 with (r,
     * e) keeps only e, and mask 2 keeps only r.
     */
    public RpcResult(Object response, Throwable throwable, int mask) {
        this((T) ((mask & 1) != 0 ? null : response), (mask & 2) != 0 ? null : throwable);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RpcResult) {
                RpcResult rpcResult = (RpcResult) obj;
                if (Intrinsics.areEqual(this.response, rpcResult.response) && Intrinsics.areEqual(this.throwable, rpcResult.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int throwableHash = 0;
        T response = this.response;
        // Combines as 31 * hash(response) + hash(throwable), using 0 for a null part; these are
        // the same fields that equals compares.
        int hashCode = (response != null ? response.hashCode() : 0) * 31;
        Throwable throwable = this.throwable;
        if (throwable != null) {
            throwableHash = throwable.hashCode();
        }
        return hashCode + throwableHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RpcResult(response=");
        stringBuilder.append(this.response);
        stringBuilder.append(", throwable=");
        stringBuilder.append(this.throwable);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
