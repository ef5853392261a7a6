/*
 * Tracks nested scale factors as two parallel lists, one per axis, whose last element is the
 * current factor; both start with 1.0. CanvasRenderer appends on save, removes on restore and
 * overwrites the last element on scale. The helpers then map coordinates, rectangles, paths and
 * text sizes.
 */
package app.render;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ScaleStack {

	public final List<Float> xScales;

	public final List<Float> yScales;

	/**
	 * Scales the given rect in place, per axis, and returns the same object. Example: an x factor
	 * of 2 turns left 3 and right 8 into 6 and 16.
	 */
	public final RectF transformRect(RectF rect) {
		rect.left *= getCurrentScaleX();
		rect.right *= getCurrentScaleX();
		rect.top *= getCurrentScaleY();
		rect.bottom *= getCurrentScaleY();
		return rect;
	}

	public final float scaleX(float toScale) {
		return toScale * getCurrentScaleX();
	}

	public final float scaleY(float toScale) {
		return toScale * getCurrentScaleY();
	}

	/**
	 * Uses the smaller factor, so factors 2 and 3 turn 12 into 24.
	 */
	public final float scaleUniform(float toScale) {
		return toScale * Math.min(getCurrentScaleX(), getCurrentScaleY());
	}

	/**
	 * Throws if the list is empty, which happens only after more restores than saves.
	 */
	public final float getCurrentScaleX() {
		return xScales.get(lastXIndex());
	}

	public final int lastXIndex() {
		return xScales.size() - 1;
	}

	public final float getCurrentScaleY() {
		return yScales.get(lastYIndex());
	}

	public final int lastYIndex() {
		return yScales.size() - 1;
	}

	/**
	 * Builds a fresh matrix on each call and transforms the path's points in place, returning the
	 * same path.
	 */
	public final Path transformPath(Path path) {
		android.graphics.Matrix matrix = new android.graphics.Matrix();
		matrix.setScale(getCurrentScaleX(), getCurrentScaleY());
		path.transform(matrix);
		return path;
	}

	public ScaleStack() {
		this.xScales = new ArrayList();
		this.yScales = new ArrayList();
		xScales.add(1.0f);
		yScales.add(1.0f);
	}
}
