package app.search.feedback;

import android.media.MediaActionSound;

/**
 * Plays the system camera sounds (0 is the shutter click, as in {@link MediaActionSound}).
 */
public final class CameraFeedback {
    private final MediaActionSound sound = new MediaActionSound();

    public void play(int soundName) {
        try {
            sound.play(soundName);
        } catch (RuntimeException ignored) {
            // An unknown sound name or an unavailable player plays nothing.
        }
    }
}
