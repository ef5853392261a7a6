/*
 * Empty interface used as the parameter type of SpeedEstimator.setListener.
 */
package app.telratra;

public interface PredictorMarker {
}
