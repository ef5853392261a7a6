package latex.atom.command

import latex.atom.Atom
import latex.atom.Context2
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

    override fun start(context: Context2?): Boolean {
        context!!.beginArgument()
        content = RowAtom()
        return true
    }

    override fun add(context: Context2?, atom: Atom?) {
        if (!hasOpening) {
            hasOpening = true
            opening = atom
        } else {
            content!!.add(atom)
        }
    }

    override fun flushRow(context: Context2): RowAtom? {
        val current = content
        content = RowAtom()
        return current
    }

    override fun previousAtom(): Atom? = content?.peekLast()
}
