package app.image.tile;

import android.graphics.Matrix;

/**
 * Both overrides return null for every degree argument.
 */
public final class NullImageProcessor extends f.k.a.q.f_2 {
    @Override
    public Matrix[] c(f.k.a.f_2 degree) {
        return null;
    }

    @Override
    public f.k.a.w.e e(f.k.a.f_2 degree) {
        return null;
    }
}
