package latex.atom

/**
 * Draws delimiters grown to a height, centred on the math axis.
 */
object Delimiters {

    /**
     * The delimiter drawn to cover at least total em (height plus depth), centred on the axis.
     */
    @JvmStatic
    fun grown(symbol: SymbolAtom, total: Double, env: TexEnvironment): Box {
        val font = env.fontMetrics ?: FontMetrics()
        val natural = FontMetrics.measure(symbol.text, FontLoader.roman)
        val naturalTotal = (natural.height + natural.depth) * env.size
        val stretch = if (naturalTotal > 0 && total > naturalTotal) total / naturalTotal else 1.0
        val glyph = CharBox(symbol.text, FontLoader.roman, env.size, stretch)
        glyph.shift = font.axisHeight(env.style) - (glyph.height - glyph.depth) / 2
        return HorizontalBox(glyph)
    }
}
