/*
 * Stacks a reduced symbol over a base, both centred in the wider of their widths with a small gap,
 * as a relation atom.
 */
package latex.atom

/**
 * A base with a symbol set small and centred above it (\stackrel).
 */
class AboveAtom(val base: Atom?, val symbol: SymbolAtom) : Atom() {
    init {
        atomType = REL
    }

    override fun render(env: TexEnvironment): Box {
        // A null base becomes an empty kern, so the symbol still stacks.
        val baseBox = base?.render(env) ?: KernBox(0.0, 0.0, 0.0, 0.0)
        val symbolBox = symbol.render(env.superscriptEnvironment())
        val width = Math.max(baseBox.width, symbolBox.width)
        val gap = 0.05 * env.size
        val stack = VerticalBox()
        stack.add(HorizontalBox(symbolBox, width, Alignment.CENTER))
        stack.add(KernBox(0.0, gap, 0.0, 0.0))
        stack.add(HorizontalBox(baseBox, width, Alignment.CENTER))
        // Depth stays the base's, keeping the base on the baseline; e.g. base 0.7/0.2, symbol
        // 0.5/0.1, size 10 gives height 1.8, depth 0.2.
        stack.height = baseBox.height + gap + symbolBox.height + symbolBox.depth
        stack.depth = baseBox.depth
        return stack
    }
}
