package app.framework.ui.extensions

import tracking.page.TrackEvent
import tracking.page.TrackHandler
import tracking.report.EventReporter

/**
 * Sends [event] from a page: every handler up the chain from [handler] adds its page params first.
 */
fun report(handler: TrackHandler?, event: TrackEvent) {
    EventReporter.report(handler, event)
}
