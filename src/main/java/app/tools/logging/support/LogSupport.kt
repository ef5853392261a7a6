package app.tools.logging.support

import com.bytedance.common.utility.Logger

/**
 * Starts a log line with [text].
 */
fun logText(text: String): StringBuilder = StringBuilder(text)

/**
 * Appends [value] to the line and writes it to the debug log under [tag].
 */
fun StringBuilder.log(value: Any?, tag: String) {
    Logger.d(tag, append(value).toString())
}
