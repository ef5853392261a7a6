package latex.atom

import app.render.CanvasRenderer

/**
 * Boxes set side by side on one baseline.
 */
class HorizontalBox() : Box() {

    constructor(box: Box) : this() {
        add(box)
    }

    /**
     * Puts the box in a slot of the given width, padded with kerns by the alignment.
     */
    constructor(box: Box, width: Double, alignment: Alignment) : this() {
        val rest = width - box.width
        if (rest <= 0) {
            add(box)
        } else when (alignment) {
            Alignment.LEFT -> {
                add(box)
                add(KernBox(rest, 0.0, 0.0, 0.0))
            }
            Alignment.RIGHT -> {
                add(KernBox(rest, 0.0, 0.0, 0.0))
                add(box)
            }
            Alignment.CENTER -> {
                add(KernBox(rest / 2, 0.0, 0.0, 0.0))
                add(box)
                add(KernBox(rest / 2, 0.0, 0.0, 0.0))
            }
        }
    }

    override fun recalculate(box: Box) {
        width += box.width
        height = Math.max(if (children.isEmpty()) Double.NEGATIVE_INFINITY else height, box.height + box.shift)
        depth = Math.max(if (children.isEmpty()) Double.NEGATIVE_INFINITY else depth, box.depth - box.shift)
    }

    override fun draw(renderer: CanvasRenderer, x: Double, y: Double) {
        var left = x
        for (child in children) {
            child.draw(renderer, left, y - child.shift)
            left += child.width
        }
    }

    /**
     * The lines this row may be broken into: split at its break points, or just this box when it
     * has none.
     */
    fun getLines(): List<HorizontalBox> {
        if (children.none { it is BreakBox }) {
            return listOf(this)
        }
        val lines = ArrayList<HorizontalBox>()
        var line = HorizontalBox()
        for (child in children) {
            if (child is BreakBox) {
                if (line.children.isNotEmpty()) {
                    lines.add(line)
                }
                line = HorizontalBox()
            } else {
                line.add(child)
            }
        }
        if (line.children.isNotEmpty()) {
            lines.add(line)
        }
        return lines
    }
}
