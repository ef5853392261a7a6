/*
 * Fetches a subject's practice textbook over RPC and keeps the result for the screen: the book and
 * its tolerant-choice flag go to the bookState LiveData, while the subject tree, grade and board
 * are cached in mutable fields. loadPracticeBook suspends on the request, turns the outcome into a
 * QuizLoadingState, and sends a monitoring status for the subject. Fields are only overwritten on
 * a full success, so earlier values stay after an empty or failed load. submitQuitFeedback sends
 * the chosen quit reasons in the background, and its subscribers ignore the response.
 */
package app.practice.quitreason

import app.monitor.report.EventDispatcher
import tracking.report.EventReporter
import app.core.rpc.ext.awaitResult
import app.practice.loading.QuizLoadingState
import app.practice.model.PracticeBookState
import com.bytedance.common.utility.Logger
import com.welsato.h.model_comm.proto.`Model_Common$EnumSubject` as EnumSubject
import com.welsato.h.model_practice.proto.`Model_Practice$PracticeSubjectTree` as PracticeSubjectTree
import com.welsato.h.model_user.proto.`Model_User$InBoard` as InBoard
import com.welsato.h.model_user.proto.`Model_User$InStuGrade` as InStuGrade
import com.welsato.h.practice.proto.`PB_Practice$GetPracticeBookReq` as GetPracticeBookReq
import com.welsato.h.practice.proto.`PB_Practice$QuizQuitReason` as QuizQuitReason
import com.welsato.h.practice.proto.`PB_Practice$SubmitQuizQuitFeedbackReq` as SubmitQuizQuitFeedbackReq
import com.welsato.h.service.proto.Pb_In_Service
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject

class PracticeBookRepository {

    var subjectTree: PracticeSubjectTree? = null
    var grade: InStuGrade? = null
    var board: InBoard? = null
    @JvmField var quitReasons: List<QuizQuitReason>? = null

    val bookState = MutableLiveData<PracticeBookState>()

    //获取教材目录
    suspend fun loadPracticeBook(
        subject: EnumSubject,
        stuGrade: InStuGrade?,
        inBoard: InBoard?
    ): QuizLoadingState {
        val practiceBookPairAsync = Pb_In_Service.getPracticeBookRxJava(
            GetPracticeBookReq().apply {
                this.subject = subject.value
                stuGrade?.let { this.grade = it.value }
                inBoard?.let { this.board = it.value }
            }
        )
        val practiceBookPair = practiceBookPairAsync.awaitResult()
        val resp = practiceBookPair.value
        // The call counts as successful only if the transport succeeded and the response reports
        // error code 0; a null response or a null error makes the comparison false, which yields
        // HIDELOADING_FAIL.
        val success = practiceBookPair.isSuccess && practiceBookPair.value?.baseResp?.error?.code == 0
        val viewState = if (success) {
            // Both book and tree are required; if either is missing the state is HIDELOADING_EMPTY
            // and no cached field changes.
            if (resp?.book != null && resp.tree != null) {
                val state = QuizLoadingState.HIDELOADING_SUCCESS
                // LiveData.setValue must run on the main thread, so this coroutine has to resume
                // there after awaitResult.
                bookState.setValue(
                    PracticeBookState(
                        resp.book,
                        resp.tolerantChoice == 1
                    )
                )
                subjectTree = resp.tree
                // An unknown grade or board value from the server falls back to the companion
                // defaults instead of leaving null.
                grade = InStuGrade.findByValue(resp.grade) ?: defaultGrade
                board = InBoard.findByValue(resp.board) ?: defaultBoard
                Logger.i("PracticeBookRepository", "${resp.book?.grade}")
                val extra = JSONObject()
                extra.put("subject", subject.value)
                EventDispatcher.monitorStatus("practice_subject_get", 1, extra, null, null)
                state
            } else {
                QuizLoadingState.HIDELOADING_EMPTY
            }
        } else {
            QuizLoadingState.HIDELOADING_FAIL
        }

        // The failure metric depends only on transport success and a missing tree. For example, a
        // reply with error code 5 and no tree reports status 0. A reply with a tree but no book
        // returns EMPTY but reports nothing here.
        if (practiceBookPair.isSuccess && practiceBookPair.value?.tree == null) {
            val extra = JSONObject()
            extra.put("subject", subject.value)
            EventDispatcher.monitorStatus("practice_subject_get", 0, extra, null, null)
        }
        return viewState
    }

    fun submitQuitFeedback(practiceId: Long, list: List<QuizQuitReason>) {
        // An empty selection sends no request.
        if (list.isEmpty()) {
            return
        }
        // Reason ids are kept in the order given, and duplicates are not removed.
        val feedbackList = mutableListOf<Int>()
        list.forEach {
            feedbackList.add(it.reasonId)
        }
        val submitQuitFeedbackAsync = Pb_In_Service.submitQuizQuitFeedbackRxJava(
            SubmitQuizQuitFeedbackReq().apply {
                reasonId = feedbackList
                this.practiceId = practiceId
            }
        )
        // The subscription is not kept, so the request cannot be cancelled and its outcome never
        // reaches the caller.
        EventReporter.applySchedulers(submitQuitFeedbackAsync).subscribe(
            SubmitQuitFeedbackSuccess,
            SubmitQuitFeedbackError
        )
    }

    companion object {
        /**
         * Fallbacks used when the server's grade or board value has no matching enum entry.
         */
        val defaultGrade = InStuGrade.CLASS_UNSELECTED
        val defaultBoard = InBoard.BOARD_NOTE_USED
    }
}
