/*
 * Loads the quiz subjects for a grade and publishes them as tabs, along with a loading state.
 * getQuizSubjects cancels any earlier request, shows loading, then runs loadQuizSubjects in
 * viewModelScope and posts the state it returns. loadQuizSubjects fills the subject LiveData only
 * on success. The last practiced grade and subject, read from the sp_quiz store, decide which tab
 * starts selected.
 */
package app.practice.entry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.cache.KevaRepoManager
import app.practice.loading.PracticeViewModel
import app.practice.loading.QuestionTypeMapper
import app.practice.loading.QuizLoadingState
import com.welsato.h.comm_base.proto.`PB_Base$BaseResp` as BaseResp
import com.welsato.h.practice.proto.`PB_Practice$GetQuizSubjectsByGradeReq` as GetQuizSubjectsByGradeReq
import com.welsato.h.service.proto.Pb_In_Service
import kotlinx.coroutines.launch
import app.core.rpc.ext.awaitResult

class PracticeEntryViewModel : PracticeViewModel() {

    private val subjects = MutableLiveData<List<SubjectTabEntry>>()

    /**
     * Returns HIDELOADING_SUCCESS only when the RPC succeeds, baseResp and its error are both
     * present, and error.code is 0. Every other path, including a null baseResp or error, falls
     * through to HIDELOADING_FAIL.
     */
    suspend fun loadQuizSubjects(grade: Int): QuizLoadingState {
        val req = GetQuizSubjectsByGradeReq()
        req.grade = grade
        val rpcResult = Pb_In_Service.getQuizSubjectsByGradeRxJava(req).awaitResult()
        if (rpcResult.isSuccess()) {
            val base: BaseResp? = rpcResult.value?.baseResp
            base?.let { base ->
                val error = base.error
                error?.let { err ->
                    if (error.code == 0) {
                        // This local shadows the LiveData field, which is why the assignment below
                        // uses this.subjects.
                        val subjects = rpcResult.value?.subjects
                        if (subjects == null || subjects.isEmpty()) {
                            // The empty case returns before touching the LiveData, so observers
                            // keep whatever list they had before.
                            return QuizLoadingState.HIDELOADING_EMPTY
                        }
                        // Both stored ids default to 0 when nothing has been saved yet.
                        val lastPracticeGradeId =
                            KevaRepoManager.openRepo(BaseApplication.instance, "sp_quiz")
                                .getInt(
                                    "quiz_last_practice_grade_id",
                                    0
                                )
                        val lastPracticeSubjectId =
                            KevaRepoManager.openRepo(BaseApplication.instance, "sp_quiz")
                                .getInt(
                                    "quiz_last_practice_subject_id", 0
                                )
                        val selectList = ArrayList<SubjectTabEntry>()
                        rpcResult.value?.subjects?.forEach { id ->
                            val type = QuestionTypeMapper.reverseLookup(id) ?: 0
                            val name: String
                            if (type > 0) {
                                name = BaseApplication.instance.getString(type)
                                // preselect the subject last practiced in this grade
                                val selectSubject = (lastPracticeGradeId == grade && lastPracticeSubjectId == id)
                                // Example: with stored grade 3 and subject 7, a request for grade
                                // 3 marks only subject 7 as selected, and a request for grade 4
                                // selects none.
                                selectList.add(SubjectTabEntry(name, id, selectSubject))
                            }
                        }
                        // Set at once on viewModelScope's main thread, so observers have the
                        // list before the loading state.
                        this.subjects.value = selectList
                        // If every subject was skipped, the list is empty but the state is still
                        // SUCCESS.
                        return QuizLoadingState.HIDELOADING_SUCCESS
                    }
                }
            }
        }
        return QuizLoadingState.HIDELOADING_FAIL
    }

    fun getQuizSubjects(grade: Int) {
        // Cancelling first stops an earlier, slower request from overwriting the result for the
        // newer grade.
        job?.cancel()
        loadingStateData.setValue(QuizLoadingState.SHOWLOAING)
        setJob(viewModelScope.launch {
            val state = loadQuizSubjects(grade)
            loadingStateData.setValue(state)
        })
    }

    /**
     * Exposes the list as read-only LiveData. It changes only on a successful load.
     */
    fun getSubjects(): LiveData<List<SubjectTabEntry>> {
        return subjects
    }

}
