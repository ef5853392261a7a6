/*
 * Acts as a parser element that holds a single atom: each add replaces the stored nucleus, so only
 * the last added atom survives, and unwrapNucleus returns it with a RowAtom simplified. Every
 * other hook reports no environment, no arguments, no separator and not closable, or does nothing.
 */
package latex.atom

class EmptyAtom : Element {
    var nucleus: Atom? = null


    override fun flushRow(context: TexParser): RowAtom? {
        return null
    }

    override fun add(context: TexParser?, atom: Atom?) {
        nucleus = atom
    }

    override fun isEnvironment(): Boolean {
        return false
    }

    override fun previousAtom(): Atom? {
        return null
    }

    override fun start(context: TexParser?): Boolean {
        return true
    }

    override fun isClosable(): Boolean {
        return false
    }

    override fun close(context: TexParser): Boolean {
        return false
    }

    override fun reset(context: TexParser) {
        return
    }

    override fun hasArguments(): Boolean {
        return false
    }

    override fun cleanup(context: TexParser) {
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
