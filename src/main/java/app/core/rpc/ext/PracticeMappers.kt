package app.core.rpc.ext

import app.common.result.JsonUtils
import app.practice.model.ChapterInfo
import app.practice.model.ChoicePractice
import app.practice.model.CompletionState
import app.practice.model.ItemRef
import app.practice.model.PracticeBase
import app.practice.model.Section
import app.practice.model.SinglePractice
import com.edu.ev.latex.android.data.QuestionAnswerModel
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$MockExamItem`
import com.welsato.h.model_practice.proto.`Model_Practice$CorrectInfoPack`
import com.welsato.h.model_practice.proto.`Model_Practice$Practice`

/** Answer type whose answer is "1" (right) or "0" (wrong): a question the user marks by self-check. */
private const val ANSWER_TYPE_JUDGE = 43

/** The correction of one item: sub-item (answer) id to whether the user's answer was right. */
fun `Model_Practice$CorrectInfoPack`.toCompletionState(): CompletionState {
    val completions = linkedMapOf<Long, Boolean>()
    correctInfoList?.forEach { completions[it.answerId] = it.correct }
    return CompletionState(completions)
}

/**
 * A practice as one Section keyed by the practice id, with chapterInfo as payload. Items whose
 * question JSON does not parse or that are no question the practice pages show are left out.
 */
fun `Model_Practice$Practice`.toSection(chapterInfo: ChapterInfo, logId: String?): Section {
    val list = mutableListOf<PracticeBase>()
    items?.forEach { item ->
        JsonUtils.fromJson(item.structQuestionModel, StructQuestionModel::class.java)?.let { question ->
            buildPracticeBase(item.id, question, list.size, logId, item.userMarked, item.itemType)?.let { list.add(it) }
        }
    }
    return Section(chapterInfo, id, list, 0)
}

/** One mock-exam item as a practice entry, or null when it is no question the practice pages show. */
fun `PB_Mock_Exam$MockExamItem`.toPracticeBase(question: StructQuestionModel, logId: String?): PracticeBase? =
    buildPracticeBase(id, question, 0, logId, false, null)

/**
 * A question with options becomes a practice entry: a self-check question (answers of type 43)
 * a ChoicePractice, any other a SinglePractice. Its items are the question's answers (answer id,
 * expected option key); title is the question text, cover the answer text, subtitle the hint.
 */
private fun buildPracticeBase(
    id: Long,
    question: StructQuestionModel,
    index: Int,
    logId: String?,
    marked: Boolean,
    type: Int?
): PracticeBase? {
    val option = question.options?.firstOrNull() ?: return null
    val answers = collectAnswers(question)
    if (answers.isEmpty()) return null
    val items = answers.map { ItemRef(it.answer_id.toLong(), it.answer_res?.firstOrNull()) }
    val title = question.content.orEmpty()
    val cover = formatAnswers(answers)
    return if (answers.any { it.answer_type == ANSWER_TYPE_JUDGE }) {
        ChoicePractice(id, title, question.hint, null, cover, items, index, logId, marked, null, option, null, type)
    } else {
        SinglePractice(id, title, question.hint, null, cover, items, index, logId, marked, null, option, null, type)
    }
}

/** The answers of the question and of its sub-questions, in tree order. */
private fun collectAnswers(question: StructQuestionModel): List<QuestionAnswerModel> {
    val result = mutableListOf<QuestionAnswerModel>()
    question.answers?.let { result.addAll(it) }
    question.questions?.forEach { result.addAll(collectAnswers(it)) }
    return result
}

/** Answers joined with "&emsp;"; for a self-check answer "1" and "0" show as a tick and a cross. */
private fun formatAnswers(answers: List<QuestionAnswerModel>): String =
    answers.joinToString("&emsp;") { answer ->
        answer.answer_res.orEmpty().joinToString("") { part ->
            if (answer.answer_type == ANSWER_TYPE_JUDGE) {
                when (part) {
                    "1" -> "✔"
                    "0" -> "✘"
                    else -> part
                }
            } else part
        }
    }
