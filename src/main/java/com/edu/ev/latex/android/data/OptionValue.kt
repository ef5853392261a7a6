/*
 * Serializable key/value pair, both nullable, used as an entry of Option.
 */
package com.edu.ev.latex.android.data

import java.io.Serializable

data class OptionValue(
    val key: String?,
    val value: String?
) : Serializable
