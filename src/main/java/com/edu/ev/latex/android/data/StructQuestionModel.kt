package com.edu.ev.latex.android.data

import java.io.Serializable

/**
 * 结构化题目：题干、提示、选项、答案，以及子题（树形）。
 * level is the node's depth in the question tree, written while the tree is rendered.
 */
data class StructQuestionModel(
    val content: String? = null,
    val hint: String? = null,
    val options: List<Option>? = null,
    val answers: List<QuestionAnswerModel>? = null,
    val questions: List<StructQuestionModel>? = null
) : Serializable {
    @set:JvmName("setLevel\$latex_core_release")
    var level: Int = 0
}
