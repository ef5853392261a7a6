/*
 * Drives a practice-book screen through PracticeBookRepository and the loading state inherited
 * from PracticeViewModel. reload checks the raw subject and grade values, cancels any running
 * load, shows loading, and then publishes the repository's result. Quit reasons are requested only
 * while the repository has none cached. The instance registers with the default EventBus when it
 * is built, so quiz-submit events update chapter correct ratios in the shared book state, and
 * unregister must be called to release it.
 */
package app.practice.quitreason

import androidx.lifecycle.viewModelScope
import app.events.quiz.QuizSubmitEvent
import tracking.report.EventReporter
import app.practice.loading.PracticeViewModel
import app.practice.loading.QuizLoadingState
import app.practice.model.PracticeBookState
import com.bytedance.common.utility.Logger
import com.welsato.h.model_comm.proto.`Model_Common$EnumSubject` as EnumSubject
import com.welsato.h.model_user.proto.`Model_User$InBoard` as InBoard
import com.welsato.h.model_user.proto.`Model_User$InStuGrade` as InStuGrade
import com.welsato.h.practice.proto.`PB_Practice$GetQuizQuitReasonListReq` as GetQuizQuitReasonListReq
import com.welsato.h.practice.proto.`PB_Practice$QuizQuitReason` as QuizQuitReason
import com.welsato.h.service.proto.Pb_In_Service
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PracticeBookViewModel : PracticeViewModel() {

    val repository: PracticeBookRepository = PracticeBookRepository()

    init {
        // Registering here means the default bus holds this instance until unregister runs.
        EventBus.getDefault().register(this)
    }

    fun loadQuitReasons() {
        val quitReasons = repository.quitReasons
        // A second call before the first response arrives sends another request, because the cache
        // is still empty.
        if (quitReasons == null || quitReasons.isEmpty()) {
            val quitReasonsAsync = Pb_In_Service.getQuizQuitReasonListRxJava(
                GetQuizQuitReasonListReq()
            )
            EventReporter.applySchedulers(quitReasonsAsync)
                .subscribe(
                    QuitReasonsLoadedCallback<Any>(repository),
                    QuitReasonsErrorCallback.INSTANCE
                )
        }
    }

    fun reload(subjectValue: Int, gradeValue: Int) {
        val subject = EnumSubject.findByValue(subjectValue)
        val grade = InStuGrade.findByValue(gradeValue)
        // Unknown subject or grade values are ignored without changing loadingStateData.
        if (subject == null || grade == null) {
            return
        }
        // Cancelling the earlier job stops a slower, older load from overwriting the newer result.
        job?.let { it.cancel() }
        loadingStateData.setValue(QuizLoadingState.SHOWLOAING)
        job = viewModelScope.launch {
            val loadPracticeBook =
                repository.loadPracticeBook(
                    subject,
                    grade,
                    InBoard.CENTRAL_BOARD
                )
            loadingStateData.setValue(loadPracticeBook)
        }
    }

    //submit user's choice list
    fun submitQuitFeedback(practiceId: Long, list: List<QuizQuitReason>) {
        repository.submitQuitFeedback(practiceId, list)
    }

    fun getQuitReasons(): List<QuizQuitReason>? {
        return repository.quitReasons
    }

    fun getBookState(): MutableLiveData<PracticeBookState> {
        return repository.bookState
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onSubmitPractice(event: QuizSubmitEvent) {
        Logger.i("PracticeBookViewModel", "receive ChapterPracticeSubmitEvent,chapterId:${event.id}")
        val practiceBookState = getBookState().getValue()
        // Nothing happens before a book has loaded. Every chapter whose catalogId, widened to
        // Long, equals the event id gets the new ratio.
        practiceBookState?.book?.chapters?.let { chapters ->
            chapters.forEach {
                if (it.catalogId.toLong() == event.id)
                    it.correctRatio = event.correctRate
            }
        }
        // The chapters were changed in place, so the LiveData itself holds the same object; it is
        // passed to EventReporter.refresh after the change.
        EventReporter.refresh(repository.bookState)
    }

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }

}
