/*
 * Builds a fraction framed by delimiters. start takes the parser's current row, simplified, as the
 * top operand, or a blank atom when there is none. The first two added atoms become the left and
 * right delimiters, and later ones fill rows, which becomes the bottom operand. close unwraps big
 * delimiters and adds the result to the parser.
 */
package latex.atom.command

import latex.atom.Atom
import latex.atom.BigDelimiterAtom
import latex.atom.BlankAtom
import latex.atom.DelimiterAtom
import latex.atom.FractionAtom
import latex.atom.RowAtom
import latex.atom.SymbolAtom
import latex.atom.TexParser

open class DelimitedBuilder : Command() {
    var leftDelimiter : Atom? = null
    var rows : RowAtom? = null
    var numerator : Atom? = null
    var denominator : Atom? = null

    override fun close(context: TexParser) : Boolean {
        var first = numerator
        if (first is BigDelimiterAtom) {
            numerator = first.delimiter
        }
        var second = denominator
        if (second is BigDelimiterAtom) {
            denominator = second.delimiter
        }
        val fraction = createFraction(context, leftDelimiter, rows)
        var result : Atom
        val left = numerator
        val right = denominator
        // A DelimiterAtom is built only when both sides are SymbolAtoms. Otherwise the three atoms
        // are placed side by side in a row.
        if (left is SymbolAtom && right is SymbolAtom) {
            result = DelimiterAtom(fraction, left, null, right)
        }
        else {
            result = RowAtom(numerator, fraction, denominator)
        }
        context.addAtom(result)
        return true
    }

    /**
     * Subclasses can override this to build a different fraction from the same two operands.
     */
    open fun createFraction(context : TexParser, first : Atom?, second : Atom?) : Atom {
        return FractionAtom(first, second, true)
    }

    /**
     * Hands back the collected row and starts an empty one, so the same atoms are never returned
     * twice.
     */
    override fun flushRow(context: TexParser): RowAtom? {
        val current = rows
        rows = RowAtom()
        return current
    }

    override fun add(context: TexParser?, atom: Atom?) {
        if (numerator == null)
        {
            numerator = atom
        }
        else if (denominator == null)
        {
            denominator = atom
        }
        else
        {
            rows?.add(atom)
        }
    }

    override fun previousAtom(): Atom? {
        val current = rows
        return current?.peekLast()
    }

    override fun start(context: TexParser?): Boolean {
        val row : RowAtom? = if (context != null) {
            context.popRow()
        } else {
            null
        }
        leftDelimiter = if (row != null) {
            row.simplify()
        } else {
            BlankAtom.create()
        }
        rows = RowAtom()
        return true
    }

    override fun hasArguments(): Boolean {
        return true
    }
}
