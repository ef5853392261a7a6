package app.common.rx

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Emits what [cache] has first and then what [remote] brings, so a page can show stored data
 * while the fresh data loads. A failing cache is skipped; a failing remote ends the stream with
 * its error.
 */
class CacheThenRemoteObservable<T>(
    private val cache: Observable<T>,
    private val remote: Observable<T>
) : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        Observable.concat(cache.onErrorResumeNext(Observable.empty()), remote).subscribe(observer)
    }
}
