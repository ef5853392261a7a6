package latex.atom

import app.render.CanvasRenderer
import app.render.ColorValue
import app.render.Layer

/**
 * A laid-out formula ready to draw: its box at a size (pixels per em) with margins in pixels.
 */
open class FormulaIcon(@JvmField val box: Box?, @JvmField val size: Float) {
    @JvmField
    val insets = Insets(0, 0, 0, 0)

    fun getWidth(): Int {
        val b = box ?: return insets.left + insets.right
        return (b.width * size + 0.99 + insets.left + insets.right).toInt()
    }

    fun getHeight(): Int {
        val b = box ?: return insets.top + insets.bottom
        return ((b.height + b.depth) * size + 0.99 + insets.top + insets.bottom).toInt()
    }

    /**
     * Draws the formula in the colour with its top left corner at x, y, scaled by scale.
     */
    fun draw(color: ColorValue, layer: Layer, x: Int, y: Int, scale: Float) {
        val b = box ?: return
        val renderer = layer.renderer as? CanvasRenderer ?: return
        renderer.save()
        renderer.setColor(color)
        renderer.translate(x.toDouble(), y.toDouble())
        renderer.scale(scale.toDouble(), scale.toDouble())
        renderer.translate(insets.left.toDouble(), insets.top + b.height * size)
        renderer.scale(size.toDouble(), size.toDouble())
        b.draw(renderer, 0.0, 0.0)
        renderer.restore()
    }
}
