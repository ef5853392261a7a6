package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser
import latex.atom.Element
import latex.atom.RowAtom

/**
 * A TeX command met by the parser. The defaults are those of a command without arguments that
 * ends at once; commands with arguments take them through add and finish with TexParser.addAtom.
 */
abstract class Command : Element {
    override fun flushRow(context: TexParser): RowAtom? = null

    override fun add(context: TexParser?, atom: Atom?) {
    }

    override fun isEnvironment(): Boolean = false

    override fun previousAtom(): Atom? = null

    override fun start(context: TexParser?): Boolean = true

    override fun isClosable(): Boolean = false

    override fun close(context: TexParser): Boolean = false

    override fun reset(context: TexParser) {
    }

    override fun hasArguments(): Boolean = false

    override fun cleanup(context: TexParser) {
    }

    override fun isSeparator(): Boolean = false
}
