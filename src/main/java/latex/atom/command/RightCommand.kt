/*
 * Closes a \left group. start opens an argument, and the atom read into it is the closing
 * delimiter. The enclosing group must be a LeftGroup, otherwise a ParseException is thrown.
 */
package latex.atom.command

import latex.atom.Atom
import latex.atom.BigDelimiterAtom
import latex.atom.TexParser
import latex.atom.DelimiterAtom
import latex.atom.RowAtom
import latex.atom.SymbolAtom
import app.parser.error.ParseException

class RightCommand : Command() {

    override fun add(context: TexParser?, atom: Atom?) {
        context!!.endGroup()
        val group = context.popGroup()
        val leftGroup = if(group is LeftGroup)  group else null
        if (leftGroup == null) {
            throw ParseException(context, "\\right doesn't match \\left")
        }
        var right = atom!!
        val opening = leftGroup.opening
        // Big delimiters on either side are replaced by their inner delimiter, and the group's
        // opening is overwritten in place.
        if (opening is BigDelimiterAtom) {
            leftGroup.opening = opening.delimiter
        }
        if (right is BigDelimiterAtom) {
            right = right.delimiter!!
        }
        val result : Atom
        // Two symbols produce a DelimiterAtom that keeps the group's middle delimiters. Anything
        // else yields a plain row of opening, content and closing, without the middles.
        if (leftGroup.opening is SymbolAtom && right is SymbolAtom) {
            val content = leftGroup.content!!
            val inner = content.simplify()
            val leftDelimiter = leftGroup.opening
            val middles = leftGroup.middles
            val closing = right
            result = DelimiterAtom(inner, leftDelimiter as SymbolAtom, middles, closing as SymbolAtom)
        } else {
            val atoms = arrayOfNulls<Atom>(3)
            atoms[0] = leftGroup.opening
            val content = leftGroup.content!!
            atoms[1] = content.simplify()
            atoms[2] = right
            result = RowAtom(*atoms)
        }
        context.addAtom(result)
    }

    override fun start(context: TexParser?): Boolean {
        context!!.beginArgument()
        return true
    }
}
