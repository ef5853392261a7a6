package latex.atom

import app.geometry.RectD
import app.render.CanvasRenderer

/**
 * A filled bar, such as a fraction line or the top of a root sign; raise lifts it off the baseline.
 */
class RuleBox(thickness: Double, width: Double, val raise: Double) : Box() {
    init {
        this.width = width
        this.height = thickness + raise
        this.depth = -raise
    }

    override fun draw(renderer: CanvasRenderer, x: Double, y: Double) {
        renderer.fillRect(RectD(x, y - height, width, height - raise))
    }
}
