package com.fenrozo.business.main.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.fenrozo.common.popqueue.PopTaskManager

/**
 * Runs the popup queue for the main screen: each time the screen resumes, and when its shown tab
 * changes, the queued popups that wait for "resume" get their turn.
 */
object PopupHelper : LifecycleEventObserver {
    private var lifecycle: Lifecycle? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START -> lifecycle = source.lifecycle
            Lifecycle.Event.ON_RESUME -> {
                lifecycle = source.lifecycle
                refreshPopups()
            }
            Lifecycle.Event.ON_DESTROY -> if (lifecycle === source.lifecycle) lifecycle = null
            else -> {}
        }
    }

    fun refreshPopups() {
        PopTaskManager.INSTANCE.dispatchTaskResult("resume", lifecycle)
    }
}
