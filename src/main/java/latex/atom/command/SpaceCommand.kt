package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser
import latex.atom.SpaceAtom
import latex.atom.Unit

/**
 * \quad and \qquad: a space of so many em.
 */
class SpaceCommand(private val em: Double) : Command0A() {
    override fun createAtom(context: TexParser?): Atom? = SpaceAtom(Unit.Type.EM, em, 0.0, 0.0)
}
