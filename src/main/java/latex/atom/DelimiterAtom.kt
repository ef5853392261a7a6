package latex.atom

/**
 * Content between a pair of delimiters grown to its size (\left( ... \right)). A null
 * delimiter leaves a small space.
 */
class DelimiterAtom(val inner: Atom?, val left: SymbolAtom?, val middles: List<Atom>?, val right: SymbolAtom?) : Atom() {
    init {
        atomType = INNER
    }

    override fun render(env: TexEnvironment): Box {
        val font = env.fontMetrics ?: FontMetrics()
        val content = inner?.render(env) ?: KernBox(0.0, 0.0, 0.0, 0.0)
        val axis = font.axisHeight(env.style)
        val total = 2 * Math.max(content.height - axis, content.depth + axis)
        val box = HorizontalBox()
        box.add(side(left, total, env))
        box.add(content)
        box.add(side(right, total, env))
        return box
    }

    private fun side(symbol: SymbolAtom?, total: Double, env: TexEnvironment): Box =
        if (symbol == null) KernBox(Unit.parameter("nulldelimiterspace", env), 0.0, 0.0, 0.0)
        else Delimiters.grown(symbol, total, env)
}
