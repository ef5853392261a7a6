/*
 * Mutable holder of six double coefficients, set in constructor order scaleX, skewY, skewX,
 * scaleY, translateX, translateY. Only the first two have getters; the rest are read through the
 * public fields.
 */
package app.geometry;

public final class AffineMatrix {

	public double scaleX;

	public double skewY;

	public double skewX;

	public double scaleY;

	public double translateX;

	public double translateY;

	public AffineMatrix(double scaleX, double skewY, double skewX, double scaleY, double translateX, double translateY) {
		this.scaleX = scaleX;
		this.skewY = skewY;
		this.skewX = skewX;
		this.scaleY = scaleY;
		this.translateX = translateX;
		this.translateY = translateY;
	}

	public final double getScaleX() {
		return scaleX;
	}

	public final double getSkewY() {
		return skewY;
	}
}
