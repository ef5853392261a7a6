/*
 * Backs a screen that shows the questions of one mock-exam record, keyed by args.examRecordId.
 * Question, progress and answer lookups read the MockTestRepository cache synchronously.
 * loadDetail publishes the whole Section through detail, and fetches it in viewModelScope when the
 * cache lacks it. onCleared cancels that fetch.
 */
package app.mocktest.explanation.related

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.keyboard.KeyedValue
import app.mocktest.fragment.MockInfo
import app.practice.base.PracticeViewModel
import app.practice.loading.PracticeRepository
import app.practice.mocktest.MockTestRepository
import app.practice.model.Answer
import app.practice.model.PracticeBase
import app.practice.model.Section
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$KnowledgePointVideo` as KnowledgePointVideo
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$PracticeSimilarInfo` as PracticeSimilarInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PracticeDetailViewModel(private val args: MockInfo) :
    PracticeViewModel<MockInfo>() {


    /**
     * Holds the fetch started by loadDetail so that onCleared can cancel it, and stays null when
     * the section came from the cache.
     */
    private var loadJob: Job? = null
    /**
     * Emits DefaultKeyValue with a section, ValueOnlyWrapper(null) while fetching, or NamedValue
     * with an error message after a failed fetch.
     */
    private val detail = MutableLiveData<KeyedValue<Section>>()

    override fun getRepository(): PracticeRepository<MockInfo> {
        return MockTestRepository.getInstance()
    }

    /**
     * Returns null when the quiz isn't cached or when index is at or past the item count, for
     * example index 5 on a 5-item quiz.
     */
    override fun getQuestion(index: Int): PracticeBase? {
        val quiz = getRepository().getQuizById(args.examRecordId)
        quiz?.let {
            return it.items?.takeIf { index < it.size }?.get(index)
        }
        return null
    }


    /**
     * Looks up progress in this record's states map by the itemId of the question's first
     * sub-item, and returns null when the quiz or its state is missing.
     */
    fun getQuestionProgress(index: Int): Answer? {
        val question = getRepository().getQuizById(args.examRecordId)?.items?.get(index)
        question?.let {
            val progress = getRepository().getStatesByItem(args.examRecordId, it)
            return progress?.get(it.items!![0].itemId)
        }
        return null
    }

    /**
     * Reports the allCompleted flag of the stored answer for question.id, or false when there is
     * no answer map or no entry.
     */
    fun isFavorite(question: PracticeBase): Boolean {
        return getRepository().getAnswersByItem(args.examRecordId)?.get(question.id)?.allCompleted
            ?: false
    }

    fun getSimilarInfo(id: Long): PracticeSimilarInfo? {
        return MockTestRepository.getInstance().practiceSimilarInfoMap?.get(id)
    }


    fun getKnowledgePointVideo(id: Long): KnowledgePointVideo? {
        return MockTestRepository.getInstance().knowledgePointVideoMap?.get(id)
    }

    fun getArgs(): MockInfo {
        return args
    }


    /**
     * On a cache hit it emits the cached section at once and launches nothing. On a cache miss it
     * first emits a null placeholder so observers can show loading, then fetches.
     */
    fun loadDetail() {
        val repo = getRepository()
        val section = repo.getQuizById(args.examRecordId)
        if (section != null) {
            detail.value = KeyedValue.DefaultKeyValue(section)
        } else {
            val args = args
            detail.value = KeyedValue.ValueOnlyWrapper(null)
            loadJob = viewModelScope.launch {
                val result = getRepository().fetchItem(args)
                val data = result.value
                // A successful call with a null payload is treated as a failure too.
                if (result.isSuccess && data != null) {
                    detail.value = KeyedValue.DefaultKeyValue(data)
                } else {
                    val message = result.throwable?.message ?: ""
                    detail.value = KeyedValue.NamedValue(message, null)
                }
            }
        }

    }


    fun getDetailLiveData(): LiveData<KeyedValue<Section>> {
        return detail
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        loadJob = null
    }
}
