package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser

/**
 * A command without arguments that stands for one atom.
 */
abstract class Command0A : Command() {
    abstract fun createAtom(context: TexParser?): Atom?

    override fun start(context: TexParser?): Boolean {
        context!!.insertAtom(createAtom(context))
        return false
    }
}
