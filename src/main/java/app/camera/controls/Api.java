package app.camera.controls;

import android.content.Context;
import android.os.Build;

/**
 * Which Android camera API the view drives: the old Camera API or camera2.
 */
public enum Api implements Control {
    API1(0),
    API2(1);

    /** The value of this setting in layout attributes. */
    public final int value;

    Api(int value) {
        this.value = value;
    }

    /** camera2 when asked for and available (Android 5.0+), else the old API. */
    public static Api defaultFor(Context context, boolean useCamera2) {
        return useCamera2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? API2 : API1;
    }

    /** The API with that attribute value, or null when none has it. */
    public static Api find(int value) {
        for (Api api : values()) {
            if (api.value == value) {
                return api;
            }
        }
        return null;
    }
}
