package latex.atom

/**
 * Plain text inside a formula (\text{...}), set upright in the given text style.
 */
class TextAtom(val text: String, val textStyle: Int) : Atom() {
    override fun render(env: TexEnvironment): Box =
        CharBox(text.replace('~', ' '), FontLoader.forTextStyle(textStyle), env.size)
}
