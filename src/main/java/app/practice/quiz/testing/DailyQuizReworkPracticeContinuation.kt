/*
 * Rebuilds a daily quiz for rework: it fetches the practices by practice id, keeps only the items
 * whose recorded answer is not all completed, removes those answers, and publishes the kept items
 * as a new Section in practiceState.
 */
package app.practice.quiz.testing

import app.keyboard.KeyedValue.DefaultKeyValue
import app.keyboard.KeyedValue.NamedValue
import app.practice.PracticeRepository
import app.practice.model.ChapterInfo
import app.practice.model.Section

internal suspend fun QuizTestingViewModel.loadDailyQuizReworkPractices(dailyQuizId: Long) {
    val result = PracticeRepository.getInstance().getDailyQuizPracticesByPracticeId(dailyQuizId)
    val practices = result.value
    if (result.isSuccess() && practices != null) {
        // This must be set before the answer lookup below, which reads reworkPracticeId.
        reworkPracticeId = dailyQuizId

        // If the practices have no items, practiceState is left unchanged.
        practices.items?.let { items ->
            // Keep only items that have a recorded answer which is not yet completed
            val reworkItems = PracticeRepository.getInstance().getAnswersByItem(reworkPracticeId)
                ?.let {
                    ArrayList(items.filter { qs ->
                        val ret = it[qs.id]
                        ret?.allCompleted == false
                    })
                } ?: run {
                // When no answers are stored at all, the rework list is empty.
                ArrayList()
            }

            reworkItems.forEach {
                PracticeRepository.getInstance().removeAnswer(reworkPracticeId, it.id)
            }

            // Without settings, an all-zero ChapterInfo is used.
            val newChapterInfo =
                settings ?: ChapterInfo(0, 0, 0, 0, 0L)

            val section = Section(newChapterInfo, practices.sectionId, reworkItems)
            practiceState.value = DefaultKeyValue(section)
        }
    } else {
        val errMsg = result.throwable?.message ?: ""
        practiceState.value = NamedValue(errMsg, null)
    }
}
