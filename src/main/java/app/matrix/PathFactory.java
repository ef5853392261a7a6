/*
 * Abstract source of a Path running from a start point to an end point.
 */
package app.matrix;

import android.graphics.Path;

public abstract class PathFactory {

    public abstract Path createPath(float startX, float startY, float endX, float endY);
}
