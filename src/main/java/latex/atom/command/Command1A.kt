package latex.atom.command

import latex.atom.Atom
import latex.atom.Context2

/**
 * A command of one argument, turned into an atom by the given function.
 */
class Command1A(private val create: (Atom?) -> Atom?) : Command() {
    override fun add(context: Context2?, atom: Atom?) {
        context!!.addAtom(create(atom))
    }

    override fun hasArguments(): Boolean = true
}
