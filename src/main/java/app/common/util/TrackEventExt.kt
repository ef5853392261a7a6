package app.common.util

import tracking.page.TrackEvent
import tracking.page.TrackHandler
import tracking.report.EventReporter

/** Sends [event] from this page: the handler chain adds its page params first. */
fun TrackHandler.trackEvent(event: TrackEvent) {
    EventReporter.report(this, event)
}
