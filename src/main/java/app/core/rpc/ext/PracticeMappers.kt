package app.core.rpc.ext

import app.common.result.JsonUtils
import app.practice.model.ChapterInfo
import app.practice.model.ChoicePractice
import app.practice.model.CompletionState
import app.practice.model.ItemRef
import app.practice.model.PracticeBase
import app.practice.model.ResolvedPractice
import app.practice.model.Section
import app.practice.model.SinglePractice
import com.edu.ev.latex.android.data.QuestionAnswerModel
import com.edu.ev.latex.android.data.StructQuestionModel
import com.welsato.h.mock_exam.proto.`PB_Mock_Exam$MockExamItem`
import com.welsato.h.model_practice.proto.`Model_Practice$CorrectInfoPack`
import com.welsato.h.model_practice.proto.`Model_Practice$Practice`
import com.welsato.h.model_practice.proto.`Model_Practice$PracticeItem`

/** Answer type whose answer is "1" (right) or "0" (wrong): a question the user marks by self-check. */
private const val ANSWER_TYPE_JUDGE = 43

/** The correction of one item: sub-item (answer) id to whether the user's answer was right. */
fun `Model_Practice$CorrectInfoPack`.toCompletionState(): CompletionState {
    val completions = linkedMapOf<Long, Boolean>()
    correctInfoList?.forEach { completions[it.answerId] = it.correct }
    return CompletionState(completions)
}

/**
 * A practice as one Section keyed by the practice id, with chapterInfo as payload. Items of type
 * 1 and 47 are questions, type 2 videos; items of another type or whose question JSON does not
 * parse are left out.
 */
fun `Model_Practice$Practice`.toSection(chapterInfo: ChapterInfo, logId: String?): Section {
    val list = mutableListOf<PracticeBase>()
    items?.forEach { item ->
        val question = JsonUtils.fromJson(item.structQuestionModel, StructQuestionModel::class.java) ?: return@forEach
        when (item.itemType) {
            1, 47 -> list.add(buildPracticeBase(item.id, question, list.size, logId, item.userMarked, item.itemType))
            2 -> list.add(buildVideoPracticeBase(item.id, question, list.size, logId, item.userMarked, item.itemType))
        }
    }
    return Section(chapterInfo, id, list, 0)
}

/** One practice question as a practice entry. */
fun `Model_Practice$PracticeItem`.toPracticeBase(question: StructQuestionModel, logId: String?): PracticeBase =
    buildPracticeBase(id, question, 0, logId, userMarked, itemType)

/** One practice video as a practice entry. */
fun `Model_Practice$PracticeItem`.toVideoPracticeBase(question: StructQuestionModel, logId: String?): PracticeBase =
    buildVideoPracticeBase(id, question, 0, logId, userMarked, itemType)

/** One mock-exam item as a practice entry. */
fun `PB_Mock_Exam$MockExamItem`.toPracticeBase(question: StructQuestionModel, logId: String?): PracticeBase =
    buildPracticeBase(id, question, 0, logId, false, null)

/**
 * A question with options becomes a ChoicePractice when it is a self-check question (answers of
 * type 43), else a SinglePractice; one without options a ResolvedPractice, complete once every
 * answer is given. Its items are the question's answers (answer id, expected answer); title is
 * the question text, cover the answer text, subtitle the hint.
 */
private fun buildPracticeBase(
    id: Long,
    question: StructQuestionModel,
    index: Int,
    logId: String?,
    marked: Boolean,
    type: Int?
): PracticeBase {
    val answers = collectAnswers(question)
    val items = answers.map { ItemRef(it.answer_id.toLong(), it.answer_res?.firstOrNull()) }
    val title = question.content.orEmpty()
    val cover = formatAnswers(answers)
    val option = question.options?.firstOrNull()
        ?: return ResolvedPractice(id, title, question.hint, null, cover, items, index, logId, marked, null, type)
    return if (answers.any { it.answer_type == ANSWER_TYPE_JUDGE }) {
        ChoicePractice(id, title, question.hint, null, cover, items, index, logId, marked, null, option, null, type)
    } else {
        SinglePractice(id, title, question.hint, null, cover, items, index, logId, marked, null, option, null, type)
    }
}

/** A video item: watched once every answer slot it has is filled; its content is the video. */
private fun buildVideoPracticeBase(
    id: Long,
    question: StructQuestionModel,
    index: Int,
    logId: String?,
    marked: Boolean,
    type: Int?
): PracticeBase {
    val items = collectAnswers(question).map { ItemRef(it.answer_id.toLong(), it.answer_res?.firstOrNull()) }
    return ResolvedPractice(id, question.content.orEmpty(), question.hint, null, null, items, index, logId, marked, null, type)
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
