/*
 * Lays out a radical. The base is rendered cramped and stacked under a rule and a gap. A root
 * sign, stretched to that stack's full height, goes before it. An optional small index is kerned
 * over the sign.
 */
package latex.atom

/**
 * A square root (or n-th root with an index) of its base.
 */
class RootAtom(val base: Atom?, val index: Atom?) : Atom() {
    override fun render(env: TexEnvironment): Box {
        val font = env.fontMetrics ?: FontMetrics()
        // A missing base becomes an empty kern, so the sign is still drawn at its natural size.
        val body = base?.render(env.crampedEnvironment()) ?: KernBox(0.0, 0.0, 0.0, 0.0)
        val bar = font.ruleThickness(env.style)
        val gap = bar + 0.1 * env.size
        val inner = body.height + body.depth + gap + bar
        val natural = FontMetrics.measure(SIGN, FontLoader.roman)
        val naturalTotal = (natural.height + natural.depth) * env.size
        // The sign only grows and never shrinks. With naturalTotal 1.0 and inner 1.5, stretch is
        // 1.5; with inner 0.8, stretch stays 1.0.
        val stretch = if (naturalTotal > 0 && inner > naturalTotal) inner / naturalTotal else 1.0
        val sign = CharBox(SIGN, FontLoader.roman, env.size, stretch)
        // The sign is lowered so its top meets the bar.
        sign.shift = body.height + gap + bar - sign.height
        val over = VerticalBox()
        over.add(RuleBox(bar, body.width, 0.0))
        over.add(KernBox(0.0, gap, 0.0, 0.0))
        over.add(body)
        over.height = body.height + gap + bar
        over.depth = body.depth
        val box = HorizontalBox()
        if (index != null) {
            val indexBox = index.render(env.rootEnvironment())
            indexBox.shift = (sign.height - sign.depth) * 0.5 + indexBox.depth
            box.add(indexBox)
            // The negative kern pulls the sign back under the index by the smaller of the index
            // width and half the sign width.
            box.add(KernBox(-Math.min(indexBox.width, sign.width * 0.5), 0.0, 0.0, 0.0))
        }
        box.add(sign)
        box.add(over)
        return box
    }

    companion object {
        const val SIGN = "\u221A"
    }
}
