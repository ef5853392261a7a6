package latex.atom

/**
 * Renders its atom in a fixed TeX style (\displaystyle, \scriptstyle...).
 */
class StyleAtom(val style: Int, val atom: Atom?) : Atom() {
    override fun render(env: TexEnvironment): Box =
        atom?.render(env.withStyle(style)) ?: KernBox(0.0, 0.0, 0.0, 0.0)
}
