package latex.atom.command

import latex.atom.Atom
import latex.atom.Context2
import latex.atom.Element
import latex.atom.RowAtom

/**
 * A TeX command met by the parser. The defaults are those of a command without arguments that
 * ends at once; commands with arguments take them through add and finish with Context2.addAtom.
 */
abstract class Command : Element {
    override fun flushRow(context: Context2): RowAtom? = null

    override fun add(context: Context2?, atom: Atom?) {
    }

    override fun isEnvironment(): Boolean = false

    override fun previousAtom(): Atom? = null

    override fun start(context: Context2?): Boolean = true

    override fun isClosable(): Boolean = false

    override fun close(context: Context2): Boolean = false

    override fun reset(context: Context2) {
    }

    override fun hasArguments(): Boolean = false

    override fun cleanup(context: Context2) {
    }

    override fun isSeparator(): Boolean = false
}
