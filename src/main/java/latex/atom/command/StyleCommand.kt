/*
 * Collects every atom added after the style switch into one row, and adds that row wrapped in a
 * StyleAtom when the group closes.
 */
package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser
import latex.atom.RowAtom
import latex.atom.StyleAtom

/**
 * \displaystyle, \textstyle, \scriptstyle: the rest of the group in that TeX style.
 */
class StyleCommand(private val style: Int) : Command() {
    private var row = RowAtom()

    override fun add(context: TexParser?, atom: Atom?) {
        row.add(atom)
    }

    override fun previousAtom(): Atom? = row.peekLast()

    /**
     * Hands the collected row to the parser and starts an empty one, so close wraps only atoms
     * added after the last flush.
     */
    override fun flushRow(context: TexParser): RowAtom? {
        val current = row
        row = RowAtom()
        return current
    }

    override fun isClosable(): Boolean = true

    override fun close(context: TexParser): Boolean {
        context.addAtom(StyleAtom(style, row))
        return true
    }
}
