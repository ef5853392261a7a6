package latex.atom

/**
 * A forced line break (\\) in a formula.
 */
class BreakAtom : Atom() {
    override fun render(env: TexEnvironment): Box = BreakBox()
}
