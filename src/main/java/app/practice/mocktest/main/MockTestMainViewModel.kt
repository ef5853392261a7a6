/*
 * Loads the mock-exam subject tabs for a grade over RPC and exposes the outcome through two
 * LiveData streams: a QuizLoadingState in state and the tab list in subjects. loadSubject runs
 * getSubject in viewModelScope, which sets state synchronously and posts the list afterwards.
 */
package app.practice.mocktest.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApplication
import app.base.page.DisposableViewModel
import app.practice.entry.SubjectTabEntry
import app.practice.loading.QuestionTypeMapper
import app.practice.loading.QuizLoadingState
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$MGetMockExamSubjectReq` as MGetMockExamSubjectReq
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$MGetMockExamSubjectResp` as MGetMockExamSubjectResp
import com.welsato.h.service.proto.Pb_In_Service
import kotlinx.coroutines.launch
import app.core.rpc.ext.awaitResult
import tracking.page.TrackHandler

class MockTestMainViewModel : DisposableViewModel() {

    private val state = MutableLiveData<QuizLoadingState>()

    private val subjects = MutableLiveData<List<SubjectTabEntry>>()

    fun loadSubject(grade: Int) {
        viewModelScope.launch {
            getSubject(grade)
        }
    }

    /**
     * Must run on the main thread because state is assigned through value, and loadSubject meets
     * this by using viewModelScope.
     */
    suspend fun getSubject(grade: Int) {
        val req = MGetMockExamSubjectReq().apply {
            this.grade = grade
        }
        // Suspends until the RxJava call completes, and result then holds either the response or
        // the failure.
        val result = Pb_In_Service.mGetMockExamSubjectRxJava(req).awaitResult()

        // A transport success whose error code is nonzero or missing still ends in
        // HIDELOADING_FAIL.
        if (result.isSuccess
            && (result.value as? MGetMockExamSubjectResp)?.baseResp?.error?.code == 0
        ) {
            if ((result.value as? MGetMockExamSubjectResp)?.subjects.isNullOrEmpty()) {
                state.value = QuizLoadingState.HIDELOADING_EMPTY
            } else {
                // state is set with value but subjects with postValue, so observers see
                // HIDELOADING_SUCCESS before the list arrives on a later main-thread pass.
                state.value = QuizLoadingState.HIDELOADING_SUCCESS
                subjects.postValue(mutableListOf<SubjectTabEntry>().apply {
                    (result.value as? MGetMockExamSubjectResp)?.subjects?.forEach { subject ->
                        // Only subjects that map to a title resource are listed
                        QuestionTypeMapper.reverseLookup(subject)?.takeIf { id -> id > 0 }?.let {
                            // The list can be empty under SUCCESS when no subject maps to a
                            // positive id. Each entry takes the resolved string as its title and
                            // false as its third argument.
                            add(
                                SubjectTabEntry(
                                    BaseApplication.instance.getString(it),
                                    subject,
                                    false
                                )
                            )
                        }
                    }
                })
            }
        } else {
            state.value = QuizLoadingState.HIDELOADING_FAIL
        }
    }

    fun getState(): MutableLiveData<QuizLoadingState> {
        return state
    }

    fun getSubjects(): MutableLiveData<List<SubjectTabEntry>> {
        return subjects
    }

     fun trackSubject(grade: Int, handler: TrackHandler?){

    }
}
