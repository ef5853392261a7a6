/*
 * Runs one practice test: setSubject must come first, then loadPractice fetches the subject's
 * section and publishes it through testState, first as an empty wrapper, then as the section or an
 * error message. Answers are stored in the repository under practiceId, and the answered checks,
 * correct count and next-question events all read back from it. Submission reports 1, 2 or 0
 * through submitResult.
 */
package app.practice.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.zenrilio.select.Event
import app.keyboard.KeyedValue
import app.practice.model.Answer
import app.practice.model.PracticeBase
import app.practice.model.Section
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 练习测试
 */
abstract class PracticeTestingViewModel<T> : PracticeViewModel<T>() {
    private val _testState = MutableLiveData<KeyedValue<Section>>()
    val testState: LiveData<KeyedValue<Section>> = _testState

    private val _nextQuestion = MutableLiveData<Event<Int>>()
    val nextQuestion: LiveData<Event<Int>> = _nextQuestion
    private val _submitResult = MutableLiveData<Event<Int>>()
    val submitResult: LiveData<Event<Int>> = _submitResult

    var subject: T? = null
        private set

    var practiceId = -1L

    private var loadJob: Job? = null
    private var submitJob: Job? = null

    /**
     * Collects every index whose question has no stored answer; with no section loaded the size is
     * 0 and the list is empty.
     */
    fun getUnansweredIndices(): List<Int> {
        return ArrayList<Int>().apply {
            val size = testState.value?.value?.items?.size ?: 0
            for (index in 0 until size) {
                if (!isAnswered(index)) {
                    add(index)
                }
            }
        }
    }

    fun isAllAnswered(): Boolean {
        val size = testState.value?.value?.items?.size ?: 0
        var allAnswered = true
        for (index in 0 until size) {
            // Uses the non-short-circuit and, so isAnswered runs for every index; with zero items
            // the result stays true.
            allAnswered = allAnswered and isAnswered(index)
        }
        return allAnswered
    }

    fun countCorrect() : Int {
        // A null answer map from the repository gives 0; otherwise entries whose allCompleted is
        // set are counted.
        val answerStateMap = repository.getAnswersByItem(practiceId) ?: return 0
        return answerStateMap.count { it.value.allCompleted }
    }

    override fun getQuestion(index: Int): PracticeBase? {
        return testState.value?.value?.items?.let {
            // This return leaves getQuestion itself, so an out-of-range index gives null, not just
            // a null let result.
            if (index !in it.indices) {
                return null
            }
            it[index]
        }
    }

    fun submitAnswer(index: Int, practice: PracticeBase, answer: Answer) {
        repository.saveAnswerState(practiceId, answer)
        // The next-question event is only sent once the repository reports an answer for this
        // practice.
        if (repository.hasAnswer(practiceId, practice)) {
            // Skips the event on the last item: with 5 items, index 3 moves to 4 but index 4 sends
            // nothing. The double !! requires a loaded section.
            if (index != testState.value!!.value!!.items.size - 1) {
                _nextQuestion.value = Event(index + 1)
            }
        }
    }

    fun setSubject(subject: T, practiceId: Long) {
        this.subject = subject
        this.practiceId = practiceId
    }

    /**
     * 提交练习
     *
     * @param quizId 试卷id
     */
    open fun submitPractice(quizId: Long, needSave: Boolean) {
        submitJob = viewModelScope.launch {
            val submitResult = repository.submitAnswer(
                testState.value?.value?.sectionId,
                quizId,
                subject,
                needSave
            )
            val result = when {
                // 1 means saved, 2 means submitted without saving, and 0 means failure (a false
                // value too: no answers, or a submit the server answers without results).
                submitResult.isSuccess() && submitResult.value == true -> if (needSave) 1 else 2
                else -> 0
            }
            _submitResult.value = Event(result)
        }
    }

    fun isAnswered(index: Int): Boolean {
        return getQuestion(index)?.let { repository.hasAnswer(practiceId, it) } ?: false
    }

    /**
     * Cancels both jobs so neither posts to its LiveData after the view model is cleared.
     */
    override fun onCleared() {
        loadJob?.cancel()
        loadJob = null
        submitJob?.cancel()
        submitJob = null
    }

    fun cancelSubmitJob() {
        submitJob?.cancel()
        submitJob = null
    }

    /**
     * 加载数据
     */
    fun loadPractice() {
        val subject = this.subject
        // With no subject set, loading does nothing and testState keeps its old value.
        if (subject != null) {
            // The empty wrapper clears any earlier section or error while the fetch runs.
            _testState.value = KeyedValue.ValueOnlyWrapper(null)
            loadJob = viewModelScope.launch {
                val result = repository.fetchItem(subject)
                val value = result.value
                if (result.isSuccess() && value != null) {
                    // Replaces the id passed to setSubject with the fetched section id, so later
                    // answers are keyed by it.
                    practiceId = value.sectionId
                    _testState.value = KeyedValue.DefaultKeyValue(value)
                } else {
                    // A missing throwable or message falls back to an empty string.
                    val errorMsg = result.throwable?.message ?: ""
                    _testState.value = KeyedValue.NamedValue(errorMsg, null)
                }
            }
        }
    }

    fun retry() {
        loadPractice()
    }
}
