package app.spi;

/**
 * Empty marker interface. Implementing it adds no methods or behaviour.
 */
public interface ReportMarker {
}
