/*
 * Empty interface used as the parameter type of SpeedEstimator.setCallback.
 */
package app.telratra;

public interface PredictorEventMarker {
}
