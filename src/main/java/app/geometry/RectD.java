/*
 * Mutable rectangle stored as origin plus width and height. set overwrites all four so one
 * instance can be reused, and CanvasRenderer takes x + width as the right edge.
 */
package app.geometry;

public final class RectD {

	public double x;

	public double y;

	public double width;

	public double height;

	public RectD(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public final void set(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

}
