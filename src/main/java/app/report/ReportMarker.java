/*
 * Empty marker interface with no methods. It only tags the types that implement it.
 */
package app.report;

public interface ReportMarker {
}
