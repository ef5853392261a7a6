/*
 * Draws one fixed string with its own Paint, sized and styled from a TypefaceSpec, onto a
 * CanvasRenderer's canvas. Other Renderer types are ignored.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.render.CanvasRenderer;
import app.render.Renderer;

import kotlin.jvm.internal.Intrinsics;

public final class TextDrawer {

	public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public final String text;

	public final TypefaceSpec spec;

	/**
	 * Resets the size to the unscaled spec size on each call, so the scaling in drawOn doesn't
	 * compound across repeated draws.
	 */
	public final void applySpec() {
		paint.setTypeface(spec.typeface);
		paint.setTextSize(spec.style);
		paint.setStyle(Paint.Style.FILL);
	}

	/**
	 * The text size is scaled by the renderer's smaller factor and the baseline point per axis.
	 * The color is copied from the renderer's paint, so set the renderer's color first. A null
	 * canvas throws NullPointerException.
	 */
	public final void drawOn(Renderer renderer, int x, int y) {
		if (renderer instanceof CanvasRenderer) {
			applySpec();
			CanvasRenderer cr = (CanvasRenderer) renderer;
			String text = this.text;
			Paint paint = this.paint;
			paint.setTextSize(cr.scale.scaleUniform(paint.getTextSize()));
			paint.setColor(cr.paint.getColor());
			Canvas canvas = cr.canvas;
			if (canvas != null) {
				canvas.drawText(text, cr.scale.scaleX(x), cr.scale.scaleY(y), paint);
			} else {
				Intrinsics.throwNpe();
				throw null;
			}
		}
	}

	public TextDrawer(String text, TypefaceSpec spec) {
		this.text = text;
		this.spec = spec;
	}
}
