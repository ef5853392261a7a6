package app.transform;

import android.graphics.Path;

import app.matrix.PathFactory;

public class LinePaths {
    /**
     * Each path holds one straight segment from (f, f2) to (f3, f4).
     */
    public static final PathFactory LINE_FACTORY = new PathFactory() {
        @Override
        public Path createPath(float f, float f2, float f3, float f4) {
            Path path = new Path();
            path.moveTo(f, f2);
            path.lineTo(f3, f4);
            return path;
        }
    };
}
