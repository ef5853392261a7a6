package latex.atom

import app.render.CanvasRenderer

/**
 * A laid-out piece of a formula. Sizes are in em of the formula's base size; height is above the
 * baseline, depth below it, and shift moves the box up inside a horizontal box (right inside a
 * vertical one).
 */
open class Box {
    var width = 0.0
    var height = 0.0
    var depth = 0.0
    var shift = 0.0
    val children = ArrayList<Box>()
    var tag: Any? = null

    /**
     * Grows this box to hold the given child; the caller adds the child to children itself.
     */
    open fun recalculate(box: Box) {
    }

    open fun add(box: Box) {
        recalculate(box)
        children.add(box)
        box.tag = tag
    }

    /**
     * Draws the box with its left end at x and its baseline at y.
     */
    open fun draw(renderer: CanvasRenderer, x: Double, y: Double) {
    }

    /**
     * The font of the last character in this box, or null when it holds none.
     */
    open fun lastFont(): CharFont? {
        for (i in children.indices.reversed()) {
            val font = children[i].lastFont()
            if (font != null) {
                return font
            }
        }
        return null
    }
}
