package latex.atom

class EmptyAtom : Element {
    var nucleus: Atom? = null


    override fun flushRow(context: Context2): RowAtom? {
        return null
    }

    override fun add(context: Context2?, atom: Atom?) {
        nucleus = atom
    }

    override fun isEnvironment(): Boolean {
        return false
    }

    override fun previousAtom(): Atom? {
        return null
    }

    override fun start(context: Context2?): Boolean {
        return true
    }

    override fun isClosable(): Boolean {
        return false
    }

    override fun close(context: Context2): Boolean {
        return false
    }

    override fun reset(context: Context2) {
        return
    }

    override fun hasArguments(): Boolean {
        return false
    }

    override fun cleanup(context: Context2) {
        return
    }

    override fun isSeparator(): Boolean {
        return false
    }

    fun unwrapNucleus(): Atom? {
        var atom = nucleus
        if (atom is RowAtom) {
            atom = atom.simplify()
        }
        return atom
    }
}
