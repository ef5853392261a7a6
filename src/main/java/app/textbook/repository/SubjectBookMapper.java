/*
 * Turns a GetSubjectBook response into the entity that AppUtils.toTextbookEntity builds. It is
 * exposed as INSTANCE for SubjectBookRepositoryImpl's map step.
 */
package app.textbook.repository;

import app.util.AppUtils;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.library.proto.PB_Library$GetSubjectBookResp;
import com.welsato.h.model_library.proto.Model_Library$Textbook;

import io.reactivex.functions.Function;

public final class SubjectBookMapper<T, R> implements Function<T, R> {
    public static final SubjectBookMapper INSTANCE = new SubjectBookMapper<>();

    @Override
    public Object apply(Object obj) {
        PB_Library$GetSubjectBookResp pB_Library$GetSubjectBookResp = (PB_Library$GetSubjectBookResp) obj;
        PB_Base$BaseResp pB_Base$BaseResp = pB_Library$GetSubjectBookResp.baseResp;
        // A response passes only when baseResp and its error are both present and the error code
        // is 0. A missing header or any nonzero code yields null.
        if (pB_Base$BaseResp == null || pB_Base$BaseResp.error == null || pB_Base$BaseResp.error.code != 0) {
            return null;
        }
        Model_Library$Textbook model_Library$Textbook = pB_Library$GetSubjectBookResp.textbook;
        if (model_Library$Textbook != null) {
            return AppUtils.toTextbookEntity(model_Library$Textbook);
        }
        // A missing textbook also yields null. RxJava's map signals a null result downstream as a
        // NullPointerException error, not as an item.
        return null;
    }
}
