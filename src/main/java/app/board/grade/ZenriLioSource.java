/*
 * Fetches one page of results by page number and page size, as a stream of success-flagged
 * responses.
 */
package app.board.grade;

import io.reactivex.Observable;

public interface ZenriLioSource<T> {
    Observable<ZenriLioResponse<T>> fetchPage(int page, int pageSize);
}
