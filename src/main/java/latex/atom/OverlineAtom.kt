/*
 * Sets its base in a cramped style and stacks a rule of the style's thickness above or below it,
 * three thicknesses away. The rule and the gap are added only to the side the rule sits on.
 */
package latex.atom

/**
 * Its base with a bar over it (\overline) or under it (\underline).
 */
class OverlineAtom(val base: Atom?, val under: Boolean) : Atom() {
    override fun render(env: TexEnvironment): Box {
        val font = env.fontMetrics ?: FontMetrics()
        val body = base?.render(env.crampedEnvironment()) ?: KernBox(0.0, 0.0, 0.0, 0.0)
        val bar = font.ruleThickness(env.style)
        val gap = 3 * bar
        val stack = VerticalBox()
        if (under) {
            stack.add(body)
            stack.add(KernBox(0.0, gap, 0.0, 0.0))
            stack.add(RuleBox(bar, body.width, 0.0))
            // The base keeps its baseline, so the added gap and bar count only as extra depth.
            stack.height = body.height
            stack.depth = body.depth + gap + bar
        } else {
            stack.add(RuleBox(bar, body.width, 0.0))
            stack.add(KernBox(0.0, gap, 0.0, 0.0))
            stack.add(body)
            stack.height = body.height + gap + bar
            stack.depth = body.depth
        }
        return stack
    }
}
