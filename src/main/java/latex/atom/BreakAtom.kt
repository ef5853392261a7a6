package latex.atom

/**
 * A forced line break (\\) in a formula.
 */
class BreakAtom : Atom() {
    override fun render(env: Environment2): Box = BreakBox()
}
