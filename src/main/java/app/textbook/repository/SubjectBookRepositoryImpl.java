/*
 * Fetches a subject's book through the service's RxJava call. The request carries only the subject
 * number. Subscription runs on the network scheduler, results move to the Android main thread, and
 * SubjectBookMapper converts each response.
 */
package app.textbook.repository;

import app.bookcatalog.BookEntity;
import app.common.result.ExecutorHub;

import com.welsato.h.library.proto.PB_Library$GetSubjectBookReq;
import com.welsato.h.service.proto.Pb_In_Service;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class SubjectBookRepositoryImpl implements SubjectBookRepository {
    public Observable<BookEntity> getSubjectBook(int subject) {
        PB_Library$GetSubjectBookReq pB_Library$GetSubjectBookReq = new PB_Library$GetSubjectBookReq();
        pB_Library$GetSubjectBookReq.subject = subject;
        // map comes after observeOn, so the mapping runs on the main thread.
        return Pb_In_Service.getSubjectBookRxJava(pB_Library$GetSubjectBookReq).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).map(SubjectBookMapper.INSTANCE);
    }
}
