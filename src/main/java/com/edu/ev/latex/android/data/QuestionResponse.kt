/*
 * Serializable response holding a nullable, mutable list of QuestionModel items.
 */
package com.edu.ev.latex.android.data

import java.io.Serializable

data class QuestionResponse(
    var items: ArrayList<QuestionModel>? = null
) : Serializable
