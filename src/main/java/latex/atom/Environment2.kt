package latex.atom

/**
 * The layout state an atom is rendered in: the TeX style (0 display, 2 text, 4 script,
 * 6 scriptscript; odd values are the cramped forms), the font parameters and the text font.
 */
class Environment2(val style: Int, val fontMetrics: FontMetrics?, val textStyle: Int = FontLoader.ROMAN) {

    /** Size of this style against the base size. */
    val size: Double
        get() = FontMetrics.sizeFactor(style)

    fun withStyle(newStyle: Int): Environment2 = Environment2(newStyle, fontMetrics, textStyle)

    fun withTextStyle(newTextStyle: Int): Environment2 = Environment2(style, fontMetrics, newTextStyle)

    fun superscriptEnvironment(): Environment2 =
        withStyle((if (style < 4) 4 else 6) + (style and 1))

    fun subscriptEnvironment(): Environment2 =
        withStyle((if (style < 4) 4 else 6) or 1)

    fun textEnvironment(): Environment2 = withStyle(2)

    fun numeratorEnvironment(): Environment2 = withStyle(style + 2 - 2 * (style / 6))

    fun denominatorEnvironment(): Environment2 = withStyle((style + 2 - 2 * (style / 6)) or 1)

    fun crampedEnvironment(): Environment2 = withStyle(style or 1)

    fun rootEnvironment(): Environment2 = withStyle(6)
}
