/*
 * Loads the subjects that have bookmarked questions and turns them into subject tabs.
 * getBookmarkSubjects cancels any earlier job, shows the loading state and runs
 * loadBookmarkItemSubjects in viewModelScope. That call returns a fail, empty or success state,
 * and on success it first publishes the tab list through bookmarkItems.
 */
package app.quiz.bookmark

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.practice.entry.SubjectTabEntry
import app.practice.loading.PracticeViewModel
import app.practice.loading.QuestionTypeMapper
import app.practice.loading.QuizLoadingState
import app.core.rpc.ext.awaitResult
import com.welsato.h.bookmark.proto.`PB_Bookmark$GetBookMarkItemSubjectsReq`
import com.welsato.h.bookmark.proto.`PB_Bookmark$GetBookMarkItemSubjectsResp`
import com.welsato.h.service.proto.Pb_In_Service
import kotlinx.coroutines.launch

class PracticeBookmarkViewModel : PracticeViewModel() {
    private val _bookmarkItems = MutableLiveData<List<SubjectTabEntry>>()
    val bookmarkItems: LiveData<List<SubjectTabEntry>>
        get() = _bookmarkItems

    /**
     * 加载收藏题目的科目列表
     */
    suspend fun loadBookmarkItemSubjects(): QuizLoadingState {
        val req = `PB_Bookmark$GetBookMarkItemSubjectsReq`()
        req.scene = 5
        val eventReportResult = Pb_In_Service.getBookMarkItemSubjectsRxJava(req).awaitResult()
        if (!eventReportResult.isSuccess()) {
            return QuizLoadingState.HIDELOADING_FAIL
        }
        val resp =
            eventReportResult.value as `PB_Bookmark$GetBookMarkItemSubjectsResp`? ?: return QuizLoadingState.HIDELOADING_FAIL
        // A missing baseResp or error makes the code null, which is not 0, so that also fails.
        if (resp.baseResp?.error?.code != 0) {
            return QuizLoadingState.HIDELOADING_FAIL
        }
        val subjects = resp.subjects
        if (subjects.isNullOrEmpty()) {
            return QuizLoadingState.HIDELOADING_EMPTY
        }
        val tabEntries = mutableListOf<SubjectTabEntry>()
        for (subject in subjects) {
            // The subject id is narrowed to Int and used both to look up the title resource and as
            // the tab's type.
            val type = subject.id.toInt()
            val titleId =
                QuestionTypeMapper.reverseLookup(type)
                    ?: 0
            // Subjects whose lookup gives no title (0 or less) are skipped. If every subject is
            // skipped, success is still returned with an empty list.
            if (titleId > 0) {
                tabEntries.add(
                    SubjectTabEntry(
                        BaseApplication.instance.getString(titleId),
                        type
                    )
                )
            }
        }
        // Set at once on viewModelScope's main thread, so observers have the list before the
        // loading state.
        _bookmarkItems.value = tabEntries
        return QuizLoadingState.HIDELOADING_SUCCESS
    }

    fun getBookmarkSubjects() {
        // Cancelling first keeps a slower earlier request from overwriting this request's loading
        // state.
        job?.cancel()
        loadingStateData.value = QuizLoadingState.SHOWLOAING
         job = viewModelScope.launch {
            val result = loadBookmarkItemSubjects()
            loadingStateData.value = result
        }
    }
}
