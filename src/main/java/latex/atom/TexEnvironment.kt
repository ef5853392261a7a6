package latex.atom

/**
 * The layout state an atom is rendered in: the TeX style (0 display, 2 text, 4 script,
 * 6 scriptscript; odd values are the cramped forms), the font parameters and the text font.
 */
class TexEnvironment(val style: Int, val fontMetrics: FontMetrics?, val textStyle: Int = FontLoader.ROMAN) {

    /** Size of this style against the base size. */
    val size: Double
        get() = FontMetrics.sizeFactor(style)

    fun withStyle(newStyle: Int): TexEnvironment = TexEnvironment(newStyle, fontMetrics, textStyle)

    fun withTextStyle(newTextStyle: Int): TexEnvironment = TexEnvironment(style, fontMetrics, newTextStyle)

    fun superscriptEnvironment(): TexEnvironment =
        withStyle((if (style < 4) 4 else 6) + (style and 1))

    fun subscriptEnvironment(): TexEnvironment =
        withStyle((if (style < 4) 4 else 6) or 1)

    fun textEnvironment(): TexEnvironment = withStyle(2)

    fun numeratorEnvironment(): TexEnvironment = withStyle(style + 2 - 2 * (style / 6))

    fun denominatorEnvironment(): TexEnvironment = withStyle((style + 2 - 2 * (style / 6)) or 1)

    fun crampedEnvironment(): TexEnvironment = withStyle(style or 1)

    fun rootEnvironment(): TexEnvironment = withStyle(6)
}
