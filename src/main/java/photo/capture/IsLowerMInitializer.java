package photo.capture;

import android.os.Build;

import l2.v.c.k;

/**
 * Returns true for API level 23 and below.
 */
public final class IsLowerMInitializer extends k implements l2.v.b.a {
    public static final IsLowerMInitializer INSTANCE = new IsLowerMInitializer();

    public IsLowerMInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Build.VERSION.SDK_INT <= 23;
    }
}
