/*
 * Fetches one page of subject books for a grade and board and wraps the reply for ZenriLioSource
 * callers. fetchPage builds a ChangeIndexSubjectBookReq from the repository's subject id and the
 * given grade and board, then sends it through the RxJava service call. Each response is mapped
 * into a ZenriLioResponse that holds a success flag and a pair of the subject id and the raw
 * response. A failed response is passed on too, and callers decide from the flag.
 */
package app.library.popular;

import app.board.grade.ZenriLioResponse;
import app.board.grade.ZenriLioSource;
import app.bookcatalog.SubjectTree;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$ChangeIndexSubjectBookReq;
import com.welsato.h.library.proto.PB_Library$ChangeIndexSubjectBookResp;
import com.welsato.h.service.proto.Pb_In_Service;

import io.reactivex.Observable;

import kotlin.Pair;
import io.reactivex.functions.Function;

public final class PopularBookBoardPresenter implements ZenriLioSource<Pair<Integer, PB_Library$ChangeIndexSubjectBookResp>> {
    public final SubjectTree repository;

    public PopularBookBoardPresenter(SubjectTree subjectTree) {
        this.repository = subjectTree;
    }

    @Override
    public Observable<ZenriLioResponse<Pair<Integer, PB_Library$ChangeIndexSubjectBookResp>>> fetchPage(int gradeId, int boardId) {
        Logger.d("PopularBookPresenter", "boardClassSelect select,grade" + gradeId + ",board:" + boardId);
        PB_Library$ChangeIndexSubjectBookReq req = new PB_Library$ChangeIndexSubjectBookReq();
        req.subject = this.repository.subjectId;
        req.board = boardId;
        req.grade = gradeId;
        return Pb_In_Service.changeIndexSubjectBookRxJava(req).map(new Function() {
            @Override
            public Object apply(Object o) {
                PB_Library$ChangeIndexSubjectBookResp resp = (PB_Library$ChangeIndexSubjectBookResp) o;
                PB_Base$BaseResp baseResp = resp.baseResp;
                PB_Base$BaseError error;
                boolean success;
                // a response counts as successful only when it carries an error object with code 0
                if (baseResp != null && (error = baseResp.error) != null && error.code == 0) {
                    success = true;
                } else {
                    success = false;
                }
                // The subject id is read again here when the response arrives, so the pair carries
                // whatever value the repository holds at that moment.
                Integer subjectId = PopularBookBoardPresenter.this.repository.subjectId;
                Pair<Integer, PB_Library$ChangeIndexSubjectBookResp> pair = new Pair<>(subjectId, resp);
                return new ZenriLioResponse<>(success, pair);
            }
        });
    }
}
