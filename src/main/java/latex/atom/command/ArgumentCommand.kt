package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser

/**
 * A command of two arguments, turned into one atom by create.
 */
abstract class ArgumentCommand : Command() {
    private var first: Atom? = null
    private var count = 0

    abstract fun create(context: TexParser, first: Atom?, second: Atom?): Atom

    override fun add(context: TexParser?, atom: Atom?) {
        if (count++ == 0) {
            first = atom
        } else {
            context!!.addAtom(create(context, first, atom))
        }
    }

    override fun hasArguments(): Boolean = true
}
