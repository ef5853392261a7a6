package app.camera.params;

/**
 * An extra camera parameter with a number value.
 */
public final class IntExtraParam extends ExtraParam {
    public final int value;

    public IntExtraParam(String key, int value) {
        super(key);
        this.value = value;
    }
}
