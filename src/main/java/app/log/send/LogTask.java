package app.log.send;

/**
 * A unit of work queued for LogReaper's thread: a batch to send, a session to walk back from, or
 * one event.
 */
public abstract class LogTask {
}
