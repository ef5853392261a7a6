/*
 * Loads the subjects that have practice history and turns them into tab entries.
 * getHistorySubjects cancels any earlier job and shows loading. It then runs
 * loadHistoryItemSubjects in viewModelScope and posts the resulting state to loadingStateData.
 * Entries reach the UI through subjects. A subject is dropped if its id has no mapped string
 * resource.
 */
package app.practice.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import com.welsato.h.practice.proto.`PB_Practice$PracticeHistorySubjectReq`
import com.welsato.h.service.proto.Pb_In_Service

import app.base.BaseApplication
import app.practice.entry.SubjectTabEntry
import app.practice.loading.PracticeViewModel
import app.practice.loading.QuestionTypeMapper
import app.practice.loading.QuizLoadingState
import app.core.rpc.ext.awaitResult

import androidx.lifecycle.MutableLiveData

class PracticeHistoryTabViewModel : PracticeViewModel() {

    /**
     * Backing store for subjects; it is written only when a reply succeeds and is non-empty.
     */
    private val subjectList = MutableLiveData<List<SubjectTabEntry>>()

    suspend fun loadHistoryItemSubjects(): QuizLoadingState {
        val req = `PB_Practice$PracticeHistorySubjectReq`()
        val res = Pb_In_Service.getPracticeHistorySubjectRxJava(req).awaitResult()
        // The call must succeed and also carry error code 0. A reply with no baseResp compares
        // null to 0 and so counts as a failure.
        if (res.isSuccess && res.value?.baseResp?.error?.code == 0) {
            val subs = res.value?.subs
            // An empty or missing list gives HIDELOADING_EMPTY and leaves subjectList unchanged.
            if (subs.isNullOrEmpty()) {
                return QuizLoadingState.HIDELOADING_EMPTY
            }
            val baseSubjects = mutableListOf<SubjectTabEntry>()
            subs.forEach {
                val subjectId = it.subjectId
                // The mapped value is used as a string resource id. An unmapped subject id becomes
                // 0 and gets no tab.
                var academic = QuestionTypeMapper.reverseLookup(subjectId) ?: 0
                if (academic > 0) {
                    baseSubjects.add(
                        SubjectTabEntry(
                            BaseApplication.instance.getString(academic),
                            subjectId
                        )
                    )
                }
            }
            // setValue must run on the main thread, which holds when this is called from
            // viewModelScope in getHistorySubjects.
            subjectList.value = baseSubjects
            return QuizLoadingState.HIDELOADING_SUCCESS;
        }
        return QuizLoadingState.HIDELOADING_FAIL
    }

    fun getHistorySubjects() {
        // Cancelling first stops an older request from overwriting the state set by a newer one.
        job?.cancel()
        loadingStateData.setValue(QuizLoadingState.SHOWLOAING)
        job = viewModelScope.launch {
            val res = loadHistoryItemSubjects()
            loadingStateData.setValue(res)
        }
    }

    val subjects: LiveData<List<SubjectTabEntry>>
        get() = subjectList
}
