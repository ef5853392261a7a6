package app.common.log

import com.bytedance.common.utility.Logger

/** Tag of the dynamic-feature install log lines. */
const val DYNAMICS_TAG = "Dynamics"

/** Logs a dynamic-feature install step. */
fun logDynamics(message: String) {
    Logger.d(DYNAMICS_TAG, message)
}

/** Logs a dynamic-feature install step under the default tag. */
fun logDynamicsDefault(msg: String) {
    Logger.d(DYNAMICS_TAG, msg)
}

fun logInfoMessage(tag: String, message: String) {
    Logger.i(tag, message)
}

fun logErrorMessage(tag: String, message: String) {
    Logger.e(tag, message)
}
