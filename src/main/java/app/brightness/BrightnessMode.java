/*
 * Brightness setting as BrightnessManager tracks it; UNKNOWN is its starting value.
 */
package app.brightness;

public enum BrightnessMode {
    Auto,
    Manual,
    UNKNOWN;

}
