package app.camera.sound;

/**
 * The sounds the camera view plays when a capture or recording starts and stops.
 */
public abstract class CameraActionSound {
    public abstract void playStartSound();

    public abstract void playStopSound();
}
