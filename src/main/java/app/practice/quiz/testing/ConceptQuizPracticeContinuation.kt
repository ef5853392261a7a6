package app.practice.quiz.testing

import app.keyboard.KeyedValue.DefaultKeyValue
import app.keyboard.KeyedValue.NamedValue
import app.practice.PracticeRepository

private suspend fun QuizTestingViewModel.loadConceptQuizPractice(conceptId: Long) {
    val result = PracticeRepository.getInstance().getConceptQuizPractices(conceptId, reviewMode)
    val practices = result.value
    if (result.isSuccess() && practices != null) {
        reworkPracticeId = practices.sectionId

        practiceState.onNext(DefaultKeyValue(practices))
    } else {
        val errMsg = result.throwable?.message ?: ""
        // The error carries the message, or an empty one without a throwable, and no practices.
        practiceState.onNext(NamedValue(errMsg, null))
    }
}
