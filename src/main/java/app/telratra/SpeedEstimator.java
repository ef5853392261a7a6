/*
 * Declares an estimator fed two doubles and a time, read back through getSpeed and
 * getEstimatedSpeed.
 */
package app.telratra;

public interface SpeedEstimator {
    double getEstimatedSpeed();

    double getSpeed();

    void setCallback(PredictorEventMarker predictorEventMarker);

    void setLevel(int level);

    void setListener(PredictorMarker predictorMarker);

    void updateEstimate(double first, double second, long time);
}
