package app.matrix;

import android.os.Build;

public class CompatHelper {

    public static final PropertyValuesFactory factory;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // The same factory is chosen on every SDK level.
        factory = new PathPropertyFactory();
    }

}
