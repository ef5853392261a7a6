package latex.atom.command

import latex.atom.Atom
import latex.atom.Context2

/**
 * A command without arguments that stands for one atom.
 */
abstract class Command0A : Command() {
    abstract fun createAtom(context: Context2?): Atom?

    override fun start(context: Context2?): Boolean {
        context!!.insertAtom(createAtom(context))
        return false
    }
}
