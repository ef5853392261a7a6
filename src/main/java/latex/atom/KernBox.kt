package latex.atom

/**
 * Empty space of the given size.
 */
class KernBox(width: Double, height: Double, depth: Double, shift: Double) : Box() {
    init {
        this.width = width
        this.height = height
        this.depth = depth
        this.shift = shift
    }
}
