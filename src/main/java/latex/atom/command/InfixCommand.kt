package latex.atom.command

import latex.atom.Atom
import latex.atom.AboveAtom
import latex.atom.Context2
import latex.atom.SymbolAtom

class InfixCommand : ArgumentCommand() {
    override fun create(context : Context2, first: Atom?, second: Atom?) : Atom {
        return AboveAtom(second, first as SymbolAtom)
    }
}
