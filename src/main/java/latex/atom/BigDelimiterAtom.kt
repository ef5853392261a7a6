package latex.atom

/**
 * A delimiter in one of the fixed larger sizes of \big, \Big, \bigg and \Bigg (size 1 to 4).
 */
class BigDelimiterAtom(val delimiter: SymbolAtom?, val size: Int) : Atom() {
    init {
        atomType = delimiter?.atomType ?: ORD
    }

    override fun render(env: TexEnvironment): Box {
        val symbol = delimiter ?: return KernBox(Unit.parameter("nulldelimiterspace", env), 0.0, 0.0, 0.0)
        return Delimiters.grown(symbol, (0.6 + 0.6 * size) * env.size, env)
    }
}
