/*
 * Sends one digg request and delivers its outcome as an observable response.
 */
package app.feed.digg;

import io.reactivex.Observable;

public interface DiggRepository {
    Observable<DiggResponseData> requestDigg(DiggRequestData diggRequestData);
}
