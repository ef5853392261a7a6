package latex.atom.command

import latex.atom.Atom
import latex.atom.BigDelimiterAtom
import latex.atom.TexParser
import latex.atom.SymbolAtom

/**
 * \big, \Big, \bigg, \Bigg: the following delimiter in a larger size.
 */
class BigCommand(private val size: Int) : Command() {
    override fun start(context: TexParser?): Boolean {
        context!!.beginArgument()
        return true
    }

    override fun add(context: TexParser?, atom: Atom?) {
        context!!.addAtom(BigDelimiterAtom(atom as? SymbolAtom, size))
    }

    override fun hasArguments(): Boolean = true
}
