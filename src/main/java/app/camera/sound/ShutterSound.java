package app.camera.sound;

import android.media.MediaActionSound;

/**
 * The system camera sounds: the shutter click when a picture is taken, the stop chime after.
 */
public final class ShutterSound extends CameraActionSound {
    private final MediaActionSound sound = new MediaActionSound();

    @Override
    public void playStartSound() {
        sound.play(MediaActionSound.SHUTTER_CLICK);
    }

    @Override
    public void playStopSound() {
        sound.play(MediaActionSound.STOP_VIDEO_RECORDING);
    }
}
