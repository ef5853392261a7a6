package app.lib.crash.alog;

/**
 * What the crash SDK is given for attaching the log folder to crash reports; crash collection is
 * not available here, so it is never called on.
 */
public final class NpthCallback {
}
