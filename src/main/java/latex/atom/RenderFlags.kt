package latex.atom

/**
 * Bits of how formulas are rendered: dark mode, and whether formulas and images are processed.
 */
class RenderFlags {
    companion object {
        val lightFlag = 0
        val darkFlag = 1
        val latexFlag = 2
        val imageFlag = 4
    }
}
