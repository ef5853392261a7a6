package app.core.rpc.ext

import app.common.result.ContinuationErrorConsumer
import app.common.result.ContinuationSuccessConsumer
import app.common.result.RpcResult
import com.bytedance.common.utility.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs this RPC call and suspends until its first value: a successful result holds the response,
 * a failed one the throwable (which is logged). Cancelling the coroutine disposes the call.
 */
suspend fun <T> Observable<T>.awaitResult(): RpcResult<T> = suspendCancellableCoroutine { continuation ->
    val disposable = take(1)
        .doOnError { Logger.e("RpcExt", "rpc call failed", it) }
        .subscribe(ContinuationSuccessConsumer<T>(continuation), ContinuationErrorConsumer<T>(continuation)) {
            // Completed without a value: an unsuccessful result with neither response nor error.
            if (continuation.isActive) {
                continuation.resumeWith(Result.success(RpcResult<T>()))
            }
        }
    continuation.invokeOnCancellation { disposable.dispose() }
}

/** This RPC call run on the I/O scheduler, with its values and errors delivered on the main thread. */
fun <T> Observable<T>.toRpcObservable(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
