package tracking.page;

/**
 * Adds no fields or methods of its own.
 */
public final class TrackHandler implements f.q.b.h.c.b.j {
}
