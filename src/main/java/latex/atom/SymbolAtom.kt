package latex.atom

/**
 * A named symbol (operator, relation, delimiter, Greek letter...) drawn as one character.
 */
class SymbolAtom(val name: String, val text: String, type: Int, private val letter: Boolean = false) : Atom() {
    /** Set when the symbol came from text mode rather than math. */
    var marked = false

    init {
        atomType = type
    }

    fun kind(): Int = atomType

    fun isMarked(): Boolean = marked

    fun isLetter(): Boolean = letter

    fun font(env: TexEnvironment): CharFont = if (letter) FontLoader.italic else FontLoader.forTextStyle(env.textStyle)

    override fun offset(env: TexEnvironment): Double = if (letter) 0.03 * env.size else 0.0

    override fun render(env: TexEnvironment): Box = CharBox(text, font(env), env.size)
}
