/*
 * Drives a quiz screen that loads one of six practice kinds, chosen by the integer stage, and
 * publishes the loaded section through practiceState. It also records answers and submits results
 * through the PracticeRepository singleton. Callers store ids with setSession and set stage, then
 * call dispatch to start the load. The view observes practiceData for the section, and the
 * nextIndex and submitResult events for navigation and submit outcome. Stored answers are keyed by
 * reworkPracticeId, so answer queries depend on that id being set first.
 */
package app.practice.quiz.testing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.zenrilio.select.Event
import app.keyboard.KeyedValue
import app.practice.loading.PracticeRepository as PracticeDataSource
import app.practice.PracticeRepository
import app.practice.base.PracticeViewModel
import app.practice.model.Answer
import app.practice.model.ChapterInfo
import app.practice.model.PracticeBase
import app.practice.model.Section
import com.welsato.h.model_item.proto.`Model_Item$Item`
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class QuizTestingViewModel : PracticeViewModel<ChapterInfo>() {

  /**
   * Holds ValueOnlyWrapper(null) while loading, DefaultKeyValue with the section after a rework
   * load succeeds, or NamedValue with the error message when it fails.
   */
  internal val practiceState: MutableLiveData<KeyedValue<Section>> = MutableLiveData()

  /**
   * Set only in onCleared; setItemFlag checks it so a bookmark result arriving after clearing is
   * not passed to the caller.
   */
  private var cleared = false

  internal var settings: ChapterInfo? = null
  /**
   * Stays -1 until setSession or a successful loadReworkPractice sets it.
   */
  internal var reworkPracticeId = -1L

  private var sessionId = 0L
  private var roundId = 0L

  internal var reviewMode = 0

  private var loadJob: Job? = null
  private var submitJob: Job? = null
  private var subscription: Disposable? = null
  /**
   * Picks the loader in dispatch and the submit call in submitPractice; any value outside 1 to 6
   * loads nothing and submits nothing.
   */
  var stage = 1

  private val nextIndexEvent = MutableLiveData<Event<Int>>()
  private val submitResultEvent = MutableLiveData<Event<Int>>()

  val nextIndex: LiveData<Event<Int>> get() = nextIndexEvent
  val submitResult: LiveData<Event<Int>> get() = submitResultEvent

  val practiceData: LiveData<KeyedValue<Section>> get() = practiceState

  /**
   * Counts indices whose question has no stored answer; 5 items with 3 answered gives 2, and an
   * unloaded section gives 0.
   */
  fun unansweredCount(): Int {
    val size = practiceState.value?.value?.items?.size ?: 0
    var count = 0
    for (i in 0 until size) {
      if (!isAnswered(i)) {
        count++
      }
    }
    return count
  }

  /**
   * Returns true for an empty or unloaded section because the loop never runs; the
   * non-short-circuit and still calls isAnswered for every index.
   */
  fun allAnswered(): Boolean {
    val size = practiceState.value?.value?.items?.size ?: 0
    var answered = true
    for (i in 0 until size) {
      answered = answered and isAnswered(i)
    }
    return answered
  }

  /**
   * Stages 1, 3 and 5 reset the state to loading first, while 2, 4 and 6 leave the previous
   * section visible until the load finishes; ids are copied before launch so later setSession
   * calls do not change a running load.
   */
  fun dispatch() {
    when (stage) {
      1 -> {
        practiceState.value = KeyedValue.ValueOnlyWrapper(null)
        val chapterInfo = settings ?: ChapterInfo(0, 0, 0, 0, 0L)
        loadJob = viewModelScope.launch {
          loadChapterPractices(chapterInfo)
        }
      }
      2 -> loadReworkPractice(reworkPracticeId)
      3 -> {
        val currentSessionId = sessionId
        practiceState.value = KeyedValue.ValueOnlyWrapper(null)
        loadJob = viewModelScope.launch {
          loadDailyQuizPractices(currentSessionId)
        }
      }
      4 -> {
        val practiceId = reworkPracticeId
        loadJob = viewModelScope.launch {
          loadDailyQuizReworkPractices(practiceId)
        }
      }
      5 -> {
        val currentRoundId = roundId
        practiceState.value = KeyedValue.ValueOnlyWrapper(null)
        loadJob = viewModelScope.launch {
          loadConceptQuizPractices(currentRoundId)
        }
      }
      6 -> loadReworkPractice(reworkPracticeId)
    }
  }

  /**
   * Returns null for a negative index, an index past the end or when nothing is loaded.
   */
  override fun getQuestion(index: Int): PracticeBase? {
    val item = practiceData.value?.value
    return if (item != null && index >= 0 && item.items.size > index) {
      item.items[index]
    } else null
  }

  /**
   * Saves the answer, then moves forward only if the repository now reports the question answered;
   * index 2 of 5 items emits Event(3), while the last index emits nothing.
   */
  fun recordAnswer(
    index: Int,
    practice: PracticeBase,
    answer: Answer
  ) {
    val repository = PracticeRepository.getInstance()
    repository.saveAnswerState(reworkPracticeId, answer)
    if (repository.hasAnswer(reworkPracticeId, practice)) {
      val items = practiceData.value!!.value!!.items
      if (index != items.lastIndex) {
        nextIndexEvent.value = Event(index + 1)
      }
    }
  }

  fun setItemFlag(
    index: Int,
    flag: Boolean,
    callback: ((Boolean) -> Unit)?
  ) {
    val practice = practiceData.value?.value?.items?.get(index) ?: return
    PracticeRepository.getInstance().toggleBookmark(`Model_Item$Item`().apply {
      itemId = practice.id
    }, flag) {
      // The local enabled flag changes only when the repository reports success, but the callback
      // gets either outcome.
      if (it) {
        practice.enabled = flag
      }
      if (!cleared) {
        callback?.invoke(it)
      }
    }
  }

  /**
   * Keeps only items that have a stored answer state that is not all completed, and then deletes
   * those answers so they can be redone. For items A completed, B partial and C unanswered, only B
   * is kept.
   */
  fun loadReworkPractice(id: Long) {
    loadJob = viewModelScope.launch {
      val result = PracticeRepository.getInstance().getPractices(id)
      if (result.isSuccess && result.value != null) {
        reworkPracticeId = id
        val section = result.value!!
        val answers = PracticeRepository.getInstance().getAnswersByItem(reworkPracticeId)
        // keep only the items whose answer is not completed yet
        val set = mutableListOf<PracticeBase>()
        for (item in section.items) {
          val answerState = answers?.get(item.id) ?: continue
          if (answerState.allCompleted) continue
          set.add(item)
        }

        // clear the stored answers of the items to redo
        for (item in set) {
          PracticeRepository.getInstance().removeAnswer(reworkPracticeId, item.id)
        }

        practiceState.value = KeyedValue.DefaultKeyValue(
          Section(
            settings ?: ChapterInfo(0, 0, 0, 0, 0L),
            section.sectionId,
            set
          )
        )
      } else {
        // Falls back to an empty message when the failure carries no throwable.
        practiceState.value = KeyedValue.NamedValue(result.throwable?.message.orEmpty(), null)
      }
    }
  }

  /**
   * Settings are captured before launch, but sectionId is read when the coroutine runs.
   */
  fun submitPractice(practiceId: Long, result: Boolean) {
    val settings = settings ?: ChapterInfo(0, 0, 0, 0, 0L)
    submitJob = viewModelScope.launch {
      val sectionId = practiceState.value?.value?.sectionId
      val repository = PracticeRepository.getInstance()
      val res = when(stage) {
        1 -> repository.submitAnswer(sectionId, practiceId, settings, false)
        2 -> repository.submitReworkPracticeAnswer(sectionId, practiceId, settings)
        3 -> repository.submitDailyQuizPracticeAnswer(sectionId, sessionId, practiceId)
        4 -> repository.submitDailyQuizReworkPracticeAnswer(sectionId, sessionId, practiceId)
        5 -> repository.submitConceptQuizPracticeAnswer(sectionId, roundId, practiceId)
        6 -> repository.submitConceptQuizReworkPracticeAnswer(sectionId, roundId, practiceId)
        else -> null
      }

      // A null result from an unknown stage is not treated as a failure; a false value (no
      // answers, or a correction without results) is. Events: 0 means the submit failed, 1 means
      // it succeeded with a true result, 2 means it succeeded otherwise.
      if (res?.isSuccess == false || res?.value == false) {
        submitResultEvent.value = Event(0)
      } else if (result) {
        submitResultEvent.value = Event(1)
      } else {
        submitResultEvent.value = Event(2)
      }
    }
  }

  override fun getRepository(): PracticeDataSource<ChapterInfo> = PracticeRepository.getInstance()

  /**
   * Only stores the values; dispatch must be called afterward to load.
   */
  fun setSession(
    settings: ChapterInfo?,
    reworkPracticeId: Long,
    sessionId: Long,
    roundId: Long,
    reviewMode: Int
  ) {
    this.settings = settings
    this.reworkPracticeId = reworkPracticeId
    this.sessionId = sessionId
    this.roundId = roundId
    this.reviewMode = reviewMode
  }

  fun isAnswered(position: Int): Boolean {
    // An out-of-range position counts as unanswered.
    return PracticeRepository.getInstance().hasAnswer(reworkPracticeId, getQuestion(position) ?: return false)
  }

  /**
   * Cancelling emits no submit result event.
   */
  fun cancelSubmit() {
    submitJob?.cancel()
    submitJob = null
  }

  fun getPracticeId(): Long = reworkPracticeId

  override fun onCleared() {
    cleared = true
    loadJob?.cancel()
    loadJob = null
    submitJob?.cancel()
    submitJob = null
    subscription?.dispose()
  }
}
