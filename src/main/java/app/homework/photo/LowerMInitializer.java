package app.homework.photo;

import android.os.Build;

import l2.v.c.k;

public final class LowerMInitializer extends k implements l2.v.b.a {
    public static final LowerMInitializer INSTANCE = new LowerMInitializer();

    @Override
    public Object invoke() {
        int version = Build.VERSION.SDK_INT;
        // True for API 23 and below; evaluated once through lowerMLazy.
        return version <= 23;
    }

    public LowerMInitializer() {
        super(0);
    }
}
