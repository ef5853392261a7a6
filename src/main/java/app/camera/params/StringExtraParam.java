package app.camera.params;

/**
 * An extra camera parameter with a text value.
 */
public final class StringExtraParam extends ExtraParam {
    public final String value;

    public StringExtraParam(String key, String value) {
        super(key);
        this.value = value;
    }
}
