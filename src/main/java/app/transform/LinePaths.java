package app.transform;

import android.graphics.Path;

import app.matrix.PathFactory;

public class LinePaths {
    /**
     * Each path holds one straight segment from (startX, startY) to (endX, endY).
     */
    public static final PathFactory LINE_FACTORY = new PathFactory() {
        @Override
        public Path createPath(float startX, float startY, float endX, float endY) {
            Path path = new Path();
            path.moveTo(startX, startY);
            path.lineTo(endX, endY);
            return path;
        }
    };
}
