/*
 * Builds an AboveAtom from the second argument and the first, which must be a SymbolAtom.
 */
package latex.atom.command

import latex.atom.Atom
import latex.atom.AboveAtom
import latex.atom.TexParser
import latex.atom.SymbolAtom

class InfixCommand : ArgumentCommand() {
    override fun create(context : TexParser, first: Atom?, second: Atom?) : Atom {
        return AboveAtom(second, first as SymbolAtom)
    }
}
