package latex.atom

/**
 * A formula rendered by TexRenderer. Unless trueValues is set, a margin of a tenth of the size
 * keeps the ink of its glyphs from being clipped at the edges.
 */
class RenderedFormula(box: Box?, size: Float, trueValues: Boolean) : FormulaIcon(box, size) {
    init {
        if (!trueValues) {
            val margin = (0.1f * size).toInt()
            insets.top = margin
            insets.left = margin
            insets.bottom = margin
            insets.right = margin
        }
    }
}
