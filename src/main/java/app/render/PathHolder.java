/*
 * Wraps one Android Path, which CanvasRenderer.drawPath scales in place and then fills.
 */
package app.render;

import android.graphics.Path;

public final class PathHolder {

	public final Path path = new Path();

}
