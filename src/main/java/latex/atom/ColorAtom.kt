package latex.atom

import app.render.CanvasRenderer
import app.render.ColorValue

/**
 * Renders its atom in a colour (\textcolor, \color).
 */
class ColorAtom(val color: Int, val atom: Atom?) : Atom() {
    override fun render(env: TexEnvironment): Box {
        val inner = atom?.render(env) ?: KernBox(0.0, 0.0, 0.0, 0.0)
        return ColorBox(inner, color)
    }

    /**
     * Draws its only child in the colour and puts the former colour back.
     */
    class ColorBox(val inner: Box, val color: Int) : Box() {
        init {
            width = inner.width
            height = inner.height
            depth = inner.depth
            children.add(inner)
        }

        override fun draw(renderer: CanvasRenderer, x: Double, y: Double) {
            val previous = renderer.color
            renderer.setColor(ColorValue(color))
            inner.draw(renderer, x, y)
            renderer.setColor(previous)
        }
    }
}
