/*
 * Measures text in one font at a size factor, optionally stretched about its vertical middle, and
 * draws it on the renderer's canvas with the same scaling.
 */
package latex.atom

import android.graphics.Paint
import app.render.CanvasRenderer

/**
 * Text of one font at a size factor of the base size. stretch scales it vertically about its
 * middle, for grown delimiters.
 */
class CharBox(val text: String, val font: CharFont, val size: Double, val stretch: Double = 1.0) : Box() {
    init {
        val metrics = FontMetrics.measure(text, font)
        width = metrics.width * size
        val middle = (metrics.height - metrics.depth) / 2 * size
        // Height and depth grow away from the middle, so their sum is stretch times the natural
        // one: height 0.7, depth 0.2 and stretch 2 give middle 0.25, height 1.15 and depth 0.65.
        height = middle + (metrics.height * size - middle) * stretch
        depth = -middle + (metrics.depth * size + middle) * stretch
    }

    override fun lastFont(): CharFont? = font

    override fun draw(renderer: CanvasRenderer, x: Double, y: Double) {
        val canvas = renderer.canvas ?: return
        val paint = Paint(renderer.paint)
        paint.style = Paint.Style.FILL
        paint.typeface = font.typeface
        paint.textSize = renderer.scale.scaleUniform(size.toFloat())
        if (stretch == 1.0) {
            canvas.drawText(text, renderer.scale.scaleX(x.toFloat()), renderer.scale.scaleY(y.toFloat()), paint)
            return
        }
        val metrics = FontMetrics.measure(text, font)
        val middle = y - (metrics.height - metrics.depth) / 2 * size
        // Scales vertically about the canvas y of the middle, inside save and restore so the scale
        // does not reach later drawing.
        canvas.save()
        canvas.scale(1f, stretch.toFloat(), 0f, renderer.scale.scaleY(middle.toFloat()))
        canvas.drawText(text, renderer.scale.scaleX(x.toFloat()), renderer.scale.scaleY(y.toFloat()), paint)
        canvas.restore()
    }
}
