/*
 * Mutable segment given by start and end coordinates. set overwrites all four so one instance can
 * be reused, and CanvasRenderer.drawLine scales each endpoint.
 */
package app.geometry;

public final class LineSegment {

	public double startX;

	public double startY;

	public double endX;

	public double endY;

	public final void set(double sX, double sY, double eX, double eY) {
		this.startX = sX;
		this.startY = sY;
		this.endX = eX;
		this.endY = eY;
	}

	public LineSegment(double startX, double startY, double endX, double endY) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
	}

}
