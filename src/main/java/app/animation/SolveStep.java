/*
 * Enum of nine solve steps; declaration order sets each ordinal, with Default at 0.
 */
package app.animation;

public enum SolveStep {
    Default,
    EmSdk,
    Crop,
    SaveAndUpload,
    Submit,
    Load,
    Exceed,
    CameraOpen,
    Show
}
