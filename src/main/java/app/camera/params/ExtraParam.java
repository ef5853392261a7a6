package app.camera.params;

/**
 * An extra Camera.Parameters entry to set before a capture.
 */
public abstract class ExtraParam {
    public final String key;

    protected ExtraParam(String key) {
        this.key = key;
    }
}
