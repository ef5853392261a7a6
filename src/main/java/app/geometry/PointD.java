/*
 * Mutable pair of double coordinates, x and y, with public fields.
 */
package app.geometry;

public final class PointD {

	public double x;

	public double y;

	public PointD(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
