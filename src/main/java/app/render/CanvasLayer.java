/*
 * Binds a Layer to an Android Canvas by giving it a CanvasRenderer over that canvas.
 */
package app.render;

import android.graphics.Canvas;

public final class CanvasLayer extends Layer {

	public CanvasLayer(Canvas canvas) {
		this.renderer = new CanvasRenderer(canvas);
	}
}
