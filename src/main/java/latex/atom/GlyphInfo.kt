package latex.atom

/**
 * A character and the font it is drawn in.
 */
class GlyphInfo(val text: String, val charFont: CharFont?)
