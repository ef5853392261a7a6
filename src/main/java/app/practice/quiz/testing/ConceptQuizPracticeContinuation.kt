/*
 * Loads a concept quiz's practices, in the view model's current reviewMode, into practiceState and
 * remembers their sectionId as reworkPracticeId.
 */
package app.practice.quiz.testing

import app.keyboard.KeyedValue.DefaultKeyValue
import app.keyboard.KeyedValue.NamedValue
import app.practice.PracticeRepository

internal suspend fun QuizTestingViewModel.loadConceptQuizPractices(conceptId: Long) {
    val result = PracticeRepository.getInstance().getConceptQuizPractices(conceptId, reviewMode)
    val practices = result.value
    // A successful result with a null value is handled as a failure.
    if (result.isSuccess() && practices != null) {
        reworkPracticeId = practices.sectionId

        practiceState.value = DefaultKeyValue(practices)
    } else {
        val errMsg = result.throwable?.message ?: ""
        practiceState.value = NamedValue(errMsg, null)
    }
}
