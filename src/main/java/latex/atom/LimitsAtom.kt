/*
 * Stacks an optional upper limit, a base and an optional lower limit, each centred in the widest
 * width, with a gap of a tenth of the size between them. The base stays on the baseline.
 */
package latex.atom

/**
 * A base with its upper limit set above it and its lower limit below, centred.
 */
class LimitsAtom(val base: Atom?, val over: Atom?, val under: Atom?) : Atom() {
    init {
        atomType = BIG_OP
    }

    override fun render(env: TexEnvironment): Box {
        val baseBox = base?.render(env) ?: KernBox(0.0, 0.0, 0.0, 0.0)
        val overBox = over?.render(env.superscriptEnvironment())
        val underBox = under?.render(env.subscriptEnvironment())
        val width = Math.max(baseBox.width, Math.max(overBox?.width ?: 0.0, underBox?.width ?: 0.0))
        val gap = 0.1 * env.size
        val stack = VerticalBox()
        // Height counts everything above the base's baseline: a base height of 0.8, an upper limit
        // 0.5 tall and a gap of 0.1 give 1.4. Depth adds the lower part the same way.
        var height = baseBox.height
        if (overBox != null) {
            stack.add(HorizontalBox(overBox, width, Alignment.CENTER))
            stack.add(KernBox(0.0, gap, 0.0, 0.0))
            height += gap + overBox.height + overBox.depth
        }
        stack.add(HorizontalBox(baseBox, width, Alignment.CENTER))
        var depth = baseBox.depth
        if (underBox != null) {
            stack.add(KernBox(0.0, gap, 0.0, 0.0))
            stack.add(HorizontalBox(underBox, width, Alignment.CENTER))
            depth += gap + underBox.height + underBox.depth
        }
        stack.height = height
        stack.depth = depth
        return stack
    }
}
