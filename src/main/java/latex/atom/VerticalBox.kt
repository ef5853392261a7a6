package latex.atom

import app.render.CanvasRenderer

/**
 * Boxes stacked top to bottom. The first box's baseline is the stack's baseline until height and
 * depth are set by the caller; a child's shift moves it to the right.
 */
class VerticalBox : Box() {

    override fun recalculate(box: Box) {
        width = Math.max(width, box.width + box.shift)
        if (children.isEmpty()) {
            height = box.height
            depth = box.depth
        } else {
            depth += box.height + box.depth
        }
    }

    override fun draw(renderer: CanvasRenderer, x: Double, y: Double) {
        var top = y - height
        for (child in children) {
            top += child.height
            child.draw(renderer, x + child.shift, top)
            top += child.depth
        }
    }
}
