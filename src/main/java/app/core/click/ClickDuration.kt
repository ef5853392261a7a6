package app.core.click

import android.os.SystemClock
import android.view.View

/** Taps closer together than this after an accepted tap are dropped. */
const val MIN_EVENT_DURATION_MS = 500L

/**
 * Sets [listener] as this view's click listener, dropping taps that come within
 * [MIN_EVENT_DURATION_MS] of the last accepted one (e.g. a double tap on the shutter).
 */
fun View.eventDuration(listener: View.OnClickListener?) {
    if (listener == null) {
        setOnClickListener(null)
        return
    }
    var lastClickAt = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt >= MIN_EVENT_DURATION_MS) {
            lastClickAt = now
            listener.onClick(view)
        }
    }
}
