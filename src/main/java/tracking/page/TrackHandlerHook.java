package tracking.page;

/**
 * Event hook of the app-log service, by the name TrackHandler in the tracking code. Adds no
 * fields or methods of its own.
 */
public final class TrackHandlerHook implements f.q.b.h.c.b.j {
}
