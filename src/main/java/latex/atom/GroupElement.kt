/*
 * Collects every atom added into one row, which flushRow hands over while starting an empty one;
 * it opens, closes and resets without conditions.
 */
package latex.atom

/**
 * A braced group, or the whole formula: collects atoms into a row.
 */
class GroupElement(val root: Boolean) : Element {
    var row = RowAtom()

    /**
     * Swaps in a new row so that later atoms don't join the one handed over.
     */
    override fun flushRow(context: TexParser): RowAtom? {
        val current = row
        row = RowAtom()
        return current
    }

    override fun add(context: TexParser?, atom: Atom?) {
        row.add(atom)
    }

    override fun isEnvironment(): Boolean = false

    /**
     * Returns what the row's peekLast gives, which is the base a script attaches to.
     */
    override fun previousAtom(): Atom? = row.peekLast()

    override fun start(context: TexParser?): Boolean = true

    override fun isClosable(): Boolean = true

    override fun close(context: TexParser): Boolean = true

    override fun reset(context: TexParser) {
        row = RowAtom()
    }

    override fun hasArguments(): Boolean = false

    override fun cleanup(context: TexParser) {
    }

    override fun isSeparator(): Boolean = false
}
