package app.dynamic.install.config.retry

import java.util.concurrent.TimeUnit

/**
 * Retry timing of the install workshop. The values are this build's choice; nothing in the code
 * fixes them.
 */
object ExecCommands {
    /** Wait before failed ops are queued again. */
    val failRetryDelay: Long = TimeUnit.SECONDS.toMillis(30)

    /** Wait before ops whose confirmation could not be shown are queued again. */
    val waitRetryDelay: Long = TimeUnit.MINUTES.toMillis(1)
}
