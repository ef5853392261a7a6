/*
 * Holds one mutable static default level, initially 3, shared across the process.
 */
package app.telratra;

public class PredictorDefaults {
    public static int defaultLevel = 3;
}
