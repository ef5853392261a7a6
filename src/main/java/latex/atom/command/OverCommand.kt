package latex.atom.command

import latex.atom.Atom
import latex.atom.BlankAtom
import latex.atom.TexParser
import latex.atom.FractionAtom
import latex.atom.Symbols

/**
 * \over, \atop and \choose: the group's atoms before it over those after it, with given
 * delimiters instead of read ones.
 */
class OverCommand(private val rule: Boolean, private val left: String?, private val right: String?) : DelimitedBuilder() {
    override fun start(context: TexParser?): Boolean {
        numerator = if (left == null) BlankAtom.create() else Symbols.ofChar(left[0])
        denominator = if (right == null) BlankAtom.create() else Symbols.ofChar(right[0])
        return super.start(context)
    }

    override fun createFraction(context: TexParser, first: Atom?, second: Atom?): Atom {
        return FractionAtom(first, second, rule)
    }
}
