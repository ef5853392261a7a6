/*
 * Loads a chapter's practices from the repository into practiceState and remembers their sectionId
 * as reworkPracticeId; a failure publishes a NamedValue carrying the error message instead.
 */
package app.practice.quiz.testing

import app.keyboard.KeyedValue.DefaultKeyValue
import app.keyboard.KeyedValue.NamedValue
import app.practice.PracticeRepository
import app.practice.model.ChapterInfo

internal suspend fun QuizTestingViewModel.loadChapterPractices(request: ChapterInfo) {
    val result = PracticeRepository.getInstance().fetchItem(request)
    val practices = result.value
    if (result.isSuccess() && practices != null) {
        reworkPracticeId = practices.sectionId

        practiceState.value = DefaultKeyValue(practices)
    } else {
        // A missing throwable or message yields an empty string.
        val errMsg = result.throwable?.message ?: ""
        practiceState.value = NamedValue(errMsg, null)
    }
}
