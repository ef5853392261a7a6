/*
 * Immutable stroke settings read by CanvasRenderer.setStrokeStyle: width and miter limit in
 * unscaled units, plus integer cap and join codes. The five-argument form can replace the miter
 * limit with a default.
 */
package app.render;

public final class StrokeStyle {

	public final double width;

	public final int cap;

	public final int join;

	public final double miterLimit;

	// When bit 8 of defaultsMask is set, the miter limit defaults to 10
	public StrokeStyle(double width, int cap, int join, double miterLimit, int defaultsMask) {
		// Example: a mask of 9 gives 9 & 8 = 8, so the limit is 10.0 whatever miterLimit was. A
		// mask of 7 keeps miterLimit.
		double limit = (defaultsMask & 8) != 0 ? 10.0 : miterLimit;
		this.width = width;
		this.cap = cap;
		this.join = join;
		this.miterLimit = limit;
	}

	public StrokeStyle(double width, int cap, int join, double miterLimit) {
		this.width = width;
		this.cap = cap;
		this.join = join;
		this.miterLimit = miterLimit;
	}

}
