package latex.atom

/**
 * Renders its atom with a text font (\mathrm, \mathbf...).
 */
class TextStyleAtom(val textStyle: Int, val atom: Atom?) : Atom() {
    override fun render(env: TexEnvironment): Box =
        atom?.render(env.withTextStyle(textStyle)) ?: KernBox(0.0, 0.0, 0.0, 0.0)
}
