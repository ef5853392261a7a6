package app.util

import tracking.page.TrackEvent
import tracking.page.TrackHandler
import tracking.report.EventReporter

/**
 * Reports [event] with the page context of [handler] (none when null).
 */
fun reportEvent(handler: TrackHandler?, event: TrackEvent) {
    EventReporter.report(handler, event)
}
