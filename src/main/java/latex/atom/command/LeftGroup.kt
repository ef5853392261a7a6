package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser
import latex.atom.RowAtom

/**
 * The group \left opens: its first atom is the opening delimiter, the following ones the
 * content, until \right closes it (RightCommand).
 */
class LeftGroup : Command() {
    var opening: Atom? = null
    var content: RowAtom? = null
    var middles: List<Atom>? = null
    private var hasOpening = false

    override fun start(context: TexParser?): Boolean {
        context!!.beginArgument()
        content = RowAtom()
        return true
    }

    override fun add(context: TexParser?, atom: Atom?) {
        if (!hasOpening) {
            hasOpening = true
            opening = atom
        } else {
            content!!.add(atom)
        }
    }

    override fun flushRow(context: TexParser): RowAtom? {
        val current = content
        content = RowAtom()
        return current
    }

    override fun previousAtom(): Atom? = content?.peekLast()
}
