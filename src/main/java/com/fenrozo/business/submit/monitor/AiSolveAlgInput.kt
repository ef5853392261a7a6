/*
 * Input part of an AI solve log record: a numeric source and the original image URL.
 */
package com.fenrozo.business.submit.monitor

data class AiSolveAlgInput(
    val source: Int,
    val origin_img_url: String?
)
