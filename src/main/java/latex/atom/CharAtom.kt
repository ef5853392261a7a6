package latex.atom

import latex.atom.glyph.Glyph

/**
 * A letter or digit of math: letters are set in italic, everything else upright.
 */
class CharAtom(val c: Char, val textStyle: Int = -1) : Atom(), Glyph {

    fun font(env: TexEnvironment): CharFont = when {
        textStyle >= 0 -> FontLoader.forTextStyle(textStyle)
        env.textStyle != FontLoader.ROMAN -> FontLoader.forTextStyle(env.textStyle)
        Character.isLetter(c) -> FontLoader.italic
        else -> FontLoader.roman
    }

    override fun offset(env: TexEnvironment): Double = if (font(env).italic) 0.03 * env.size else 0.0

    override fun render(env: TexEnvironment): Box = CharBox(c.toString(), font(env), env.size)
}
