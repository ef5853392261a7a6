package latex.atom.command

import latex.atom.Atom
import latex.atom.BigDelimiterAtom
import latex.atom.Context2
import latex.atom.SymbolAtom

/**
 * \big, \Big, \bigg, \Bigg: the following delimiter in a larger size.
 */
class BigCommand(private val size: Int) : Command() {
    override fun start(context: Context2?): Boolean {
        context!!.beginArgument()
        return true
    }

    override fun add(context: Context2?, atom: Atom?) {
        context!!.addAtom(BigDelimiterAtom(atom as? SymbolAtom, size))
    }

    override fun hasArguments(): Boolean = true
}
