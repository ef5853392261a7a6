/*
 * Empty interface that declares no methods, so it works only as a type marker.
 */
package app.telratra;

public interface PredictorAltMarker {
}
