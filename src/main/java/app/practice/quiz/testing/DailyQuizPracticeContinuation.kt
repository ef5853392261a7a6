/*
 * Loads a daily quiz's practices into practiceState and keeps their sectionId as reworkPracticeId.
 */
package app.practice.quiz.testing

import app.keyboard.KeyedValue.DefaultKeyValue
import app.keyboard.KeyedValue.NamedValue
import app.practice.PracticeRepository

internal suspend fun QuizTestingViewModel.loadDailyQuizPractices(dailyQuizId: Long) {
    val result = PracticeRepository.getInstance().getDailyQuizPractices(dailyQuizId)
    val practices = result.value
    // A success without a value takes the error branch, with an empty message when the throwable
    // has none.
    if (result.isSuccess() && practices != null) {
        reworkPracticeId = practices.sectionId

        practiceState.value = DefaultKeyValue(practices)
    } else {
        val errMsg = result.throwable?.message ?: ""
        practiceState.value = NamedValue(errMsg, null)
    }
}
