package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser

/**
 * A command of two arguments, turned into an atom by the given function.
 */
class Command2A(private val make: (Atom?, Atom?) -> Atom) : ArgumentCommand() {
    override fun create(context: TexParser, first: Atom?, second: Atom?): Atom = make(first, second)
}
