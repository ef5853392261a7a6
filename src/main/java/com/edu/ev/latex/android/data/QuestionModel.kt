package com.edu.ev.latex.android.data

import java.io.Serializable

/**
 * 结构化题目
 */
data class QuestionModel(
    val struct_question: StructQuestionModel?
) : Serializable
