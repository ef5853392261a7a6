/*
 * Lays out a numerator and a denominator in a vertical stack, each centred in the wider of their
 * widths. A rule between them has its middle on the math axis, and both sides are padded with the
 * null delimiter space.
 */
package latex.atom

/**
 * A fraction: numerator over denominator, centred on the math axis, with or without a bar.
 */
class FractionAtom(val top: Atom?, val bottom: Atom?) : Atom() {
    private var rule = true
    private var thickness: Unit? = null

    constructor(top: Atom?, bottom: Atom?, rule: Boolean) : this(top, bottom) {
        this.rule = rule
    }

    /** A bar of the given thickness, or the default one for null. */
    constructor(top: Atom?, bottom: Atom?, thickness: Unit?) : this(top, bottom) {
        this.thickness = thickness
    }

    init {
        atomType = INNER
    }

    override fun render(env: TexEnvironment): Box {
        val font = env.fontMetrics ?: FontMetrics()
        val numBox = top?.render(env.numeratorEnvironment()) ?: KernBox(0.0, 0.0, 0.0, 0.0)
        val denBox = bottom?.render(env.denominatorEnvironment()) ?: KernBox(0.0, 0.0, 0.0, 0.0)
        // An explicit thickness wins over rule; without one, rule picks either the default
        // thickness or no bar.
        val bar = thickness?.toEm(env) ?: if (rule) font.ruleThickness(env.style) else 0.0
        val width = Math.max(numBox.width, denBox.width)
        val gap = if (env.style < 2) 3 * font.ruleThickness(env.style) else font.ruleThickness(env.style) + 0.04 * env.size
        val stack = VerticalBox()
        stack.add(HorizontalBox(numBox, width, Alignment.CENTER))
        stack.add(KernBox(0.0, gap, 0.0, 0.0))
        stack.add(RuleBox(bar, width, 0.0))
        stack.add(KernBox(0.0, gap, 0.0, 0.0))
        stack.add(HorizontalBox(denBox, width, Alignment.CENTER))
        val total = numBox.height + numBox.depth + gap + bar + gap + denBox.height + denBox.depth
        // Puts the middle of the bar on the axis: axis 0.25, bar 0.04, gap 0.12 and a numerator
        // 0.9 tall give a height of 1.29, and the depth takes the rest of the total.
        stack.height = font.axisHeight(env.style) + bar / 2 + gap + numBox.depth + numBox.height
        stack.depth = total - stack.height
        val side = Unit.parameter("nulldelimiterspace", env)
        val box = HorizontalBox(KernBox(side, 0.0, 0.0, 0.0))
        box.add(stack)
        box.add(KernBox(side, 0.0, 0.0, 0.0))
        return box
    }
}
