package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser

/**
 * A command of one argument, turned into an atom by the given function.
 */
class Command1A(private val create: (Atom?) -> Atom?) : Command() {
    override fun add(context: TexParser?, atom: Atom?) {
        context!!.addAtom(create(atom))
    }

    override fun hasArguments(): Boolean = true
}
