/*
 * Reads the optional index when the command starts, then wraps the one argument passed to add in a
 * RootAtom carrying that index.
 */
package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser
import latex.atom.RootAtom

/**
 * \sqrt[n]{x}: the root of its argument, with the optional index.
 */
class SqrtCommand : Command() {
    private var index: Atom? = null

    override fun start(context: TexParser?): Boolean {
        val raw = context!!.readOptionalArgument()
        // With no bracketed index, index stays null and the root is built without one.
        if (raw != null) {
            index = context.parseNested(raw)
        }
        return true
    }

    override fun add(context: TexParser?, atom: Atom?) {
        context!!.addAtom(RootAtom(atom, index))
    }

    override fun hasArguments(): Boolean = true
}
