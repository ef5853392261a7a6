/*
 * Converts its three dimensions from its unit to em at the current style and returns them as an
 * empty kern.
 */
package latex.atom

/**
 * Fixed space given in a unit.
 */
class SpaceAtom(val type: Unit.Type, val width: Double, val height: Double, val depth: Double) : Atom() {
    override fun render(env: TexEnvironment): Box {
        val per = Unit.perUnit(type, env)
        return KernBox(width * per, height * per, depth * per, 0.0)
    }
}
