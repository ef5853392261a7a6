package latex.atom

/**
 * A braced group, or the whole formula: collects atoms into a row.
 */
class GroupElement(val root: Boolean) : Element {
    var row = RowAtom()

    override fun flushRow(context: Context2): RowAtom? {
        val current = row
        row = RowAtom()
        return current
    }

    override fun add(context: Context2?, atom: Atom?) {
        row.add(atom)
    }

    override fun isEnvironment(): Boolean = false

    override fun previousAtom(): Atom? = row.peekLast()

    override fun start(context: Context2?): Boolean = true

    override fun isClosable(): Boolean = true

    override fun close(context: Context2): Boolean = true

    override fun reset(context: Context2) {
        row = RowAtom()
    }

    override fun hasArguments(): Boolean = false

    override fun cleanup(context: Context2) {
    }

    override fun isSeparator(): Boolean = false
}
