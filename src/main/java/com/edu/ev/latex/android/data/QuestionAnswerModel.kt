package com.edu.ev.latex.android.data

import java.io.Serializable

/**
 * 题目对应的答案
 */
data class QuestionAnswerModel(
    val answer_id: Int, //答案Id
    val answer_res: List<String>? = null, //答案内容
    val answer_type: Int, //答案类型
    val option_id: Int,
    val uid: Long //答案对应的uid
) : Serializable
