package latex.atom

/**
 * A large operator (\sum, \int) or a named one (\lim, \sin). limits: 0 puts scripts above and
 * below in display style only, 1 always beside, 2 always above and below.
 */
class OperatorAtom(val text: String, val large: Boolean, val limits: Int) : Atom() {
    init {
        atomType = BIG_OP
    }

    override fun getDepth(): Int = limits

    fun glyphInfo(font: FontMetrics?): GlyphInfo =
        GlyphInfo(text, if (large) FontLoader.largeOperator else FontLoader.roman)

    override fun render(env: TexEnvironment): Box {
        if (!large) {
            return CharBox(text, FontLoader.roman, env.size)
        }
        val font = env.fontMetrics ?: FontMetrics()
        val glyph = CharBox(text, FontLoader.largeOperator, env.size * if (env.style < 2) 1.6 else 1.2)
        glyph.shift = font.axisHeight(env.style) - (glyph.height - glyph.depth) / 2
        return HorizontalBox(glyph)
    }
}
