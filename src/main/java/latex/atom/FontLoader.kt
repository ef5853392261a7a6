package latex.atom

import android.graphics.Typeface

/**
 * The fonts formulas are set in. Ids 0 to standardFontCount() are the text faces; the large
 * operator face comes after them.
 */
object FontLoader {
    const val ROMAN = 0
    const val ITALIC = 1
    const val BOLD = 2
    const val SANS = 3
    const val MONO = 4
    const val LARGE_OPERATOR = 5

    val roman = CharFont(ROMAN, Typeface.SERIF, false)
    val italic = CharFont(ITALIC, Typeface.create(Typeface.SERIF, Typeface.ITALIC), true)
    val bold = CharFont(BOLD, Typeface.create(Typeface.SERIF, Typeface.BOLD), false)
    val sans = CharFont(SANS, Typeface.SANS_SERIF, false)
    val mono = CharFont(MONO, Typeface.MONOSPACE, false)
    val largeOperator = CharFont(LARGE_OPERATOR, Typeface.SERIF, false)

    @JvmStatic
    fun standardFontCount(): Int = LARGE_OPERATOR - 1

    /**
     * The text face named by a text style (see TexParser.textStyle).
     */
    fun forTextStyle(textStyle: Int): CharFont = when (textStyle) {
        BOLD -> bold
        SANS -> sans
        MONO -> mono
        ITALIC -> italic
        else -> roman
    }
}
