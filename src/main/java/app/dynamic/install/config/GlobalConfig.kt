package app.dynamic.install.config

import splitinstall.listener.SplitInstallSessionState
import splitinstall.listener.StatusListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Process-wide state of the feature installer: requests still pending and the session id of the
 * running install, per module, and the listeners told about every request's statuses.
 */
object GlobalConfig {
    @JvmField
    val pendingCounts = ConcurrentHashMap<String, Int>()

    @JvmField
    val sessionIds = ConcurrentHashMap<String, Int>()

    @JvmField
    val statusListeners = CopyOnWriteArrayList<StatusListener>()

    private val globalStatusListener = object : StatusListener {
        override fun onStart() {
            statusListeners.forEach { it.onStart() }
        }

        override fun onStatusesUpdated(records: List<SplitInstallSessionState>) {
            statusListeners.forEach { it.onStatusesUpdated(records) }
        }
    }

    /** Requests still pending for the module; null when none were counted. */
    @JvmStatic
    fun getPendingCount(moduleName: String?): Int? = moduleName?.let { pendingCounts[it] }

    /** Session id of the module's running install; null when none runs. */
    @JvmStatic
    fun getSessionId(moduleName: String?): Int? = moduleName?.let { sessionIds[it] }

    /** The listener that hands each update on to every registered listener. */
    @JvmStatic
    fun statusListener(): StatusListener = globalStatusListener
}
