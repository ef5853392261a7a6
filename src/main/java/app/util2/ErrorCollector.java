package app.util2;

/**
 * Collects the errors the performance monitor catches in its own work, for reporting.
 */
public interface ErrorCollector {
}
