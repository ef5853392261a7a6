/*
 * Drives the practice history list and the opening of a single practice. createDataSource uses the
 * daily quiz repository when localOnly is set, and otherwise a PracticeHistoryRepository for
 * subjectId. setSubjectId should therefore run before a source is created. openPractice answers
 * from the practice cache when it can. Otherwise it loads through PracticeRepository and reports
 * progress in loadState, and cancelLoad stops that load.
 */
package app.practice.history

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.bytedance.common.utility.Logger
import com.welsato.h.model_practice.proto.`Model_Practice$Practice`

import app.feed.loadstate.PagedDataSource
import app.feed.loadstate.PagingBaseViewModel
import app.practice.PracticeRepository
import app.practice.dailyquiz.DailyQuizHistoryRepository
import app.practice.loading.QuizLoadingState

import androidx.lifecycle.MutableLiveData

class PracticeHistoryViewModel : PagingBaseViewModel<`Model_Practice$Practice`>() {

    /**
     * Stays 0 until setSubjectId is called. Because it is never null, PracticeHistoryRepository's
     * null check is never reached from here.
     */
    private var subjectId = 0
    private var localOnly = false
    override fun createDataSource(): PagedDataSource<`Model_Practice$Practice`> {
        // The choice uses the subjectId and localOnly values held at the moment of the call.
        return if (localOnly) DailyQuizHistoryRepository() else PracticeHistoryRepository(subjectId)
    }

    @Volatile
    private var loadJob: Job? = null
    @Volatile
    var chapterPracticeId: Long? = null
        private set
    var dailyQuizId = 0L
        private set

    /**
     * Only stores the values; they take effect the next time createDataSource is called.
     */
    fun setSubjectId(subjectId: Int, localOnly: Boolean) {
        this.subjectId = subjectId
        this.localOnly = localOnly
    }

    val loadState = MutableLiveData<QuizLoadingState>()

    /**
     * 加载指定 practice，已在缓存中时直接置为成功
     */
    fun openPractice(practiceId: Long, dailyQuizId: Long?) {
        loadJob?.cancel()
        // chapterPracticeId records the requested practice id even when the cache answers.
        chapterPracticeId = practiceId
        // A null dailyQuizId keeps the previous value.
        dailyQuizId?.let { this@PracticeHistoryViewModel.dailyQuizId = it }
        // A cache hit reports success at once, with no request and no job left running.
        if (PracticeRepository.getInstance().practiceCache.get(practiceId) != null) {
            loadState.setValue(QuizLoadingState.HIDELOADING_SUCCESS)
            return
        }
        loadState.setValue(QuizLoadingState.SHOWLOAING)
        loadJob = viewModelScope.launch {
            // localOnly selects the daily quiz lookup by practice id instead of the general
            // practice fetch.
            val res = if (localOnly) {
                PracticeRepository.getInstance().getDailyQuizPracticesByPracticeId(practiceId)
            } else {
                PracticeRepository.getInstance().getPractices(practiceId)
            }
            Logger.i("PracticeHistoryViewModel", "isSuccess:${res.isSuccess}")
            // Only the success flag is read here; the loaded data itself is not used in this
            // method.
            if (res.isSuccess) {
                loadState.setValue(QuizLoadingState.HIDELOADING_SUCCESS)
            } else {
                loadState.setValue(QuizLoadingState.HIDELOADING_FAIL)
            }
        }
    }
    fun cancelLoad() {
        loadJob?.cancel()
    }
}
