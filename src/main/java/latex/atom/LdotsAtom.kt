/*
 * Draws three dots on a diagonal: the top one right-aligned, the middle one centred and the bottom
 * one left-aligned, each in a box as wide as the rendered \ldots, with 4mu gaps between them.
 */
package latex.atom

import latex.atom.command.Command0A

class LdotsAtom : Atom() {
    init {
        atomType = 7
    }

    override fun render(env: TexEnvironment): Box {
        val command = CommandRegistry.get("ldots")
        val ldots = (command as Command0A).createAtom(null)
        val width = ldots!!.render(env).width
        val dot = Symbols.dot()
        val dotBox = dot!!.render(env)
        val right = HorizontalBox(dotBox, width, Alignment.RIGHT)
        val center = HorizontalBox(dotBox, width, Alignment.CENTER)
        val left = HorizontalBox(dotBox, width, Alignment.LEFT)
        val space = SpaceAtom(Unit.Type.MU, 0.0, 4.0, 0.0).render(env)
        val stack = VerticalBox()
        stack.add(right)
        stack.add(space)
        stack.add(center)
        stack.add(space)
        stack.add(left)
        // Moves the stack's depth into its height, so the whole diagonal sits on the baseline with
        // zero depth.
        stack.height += stack.depth
        stack.depth = 0.0
        return stack
    }
}
