package latex.atom

/**
 * A node of a parsed formula, laid out into a Box by render. atomType is the TeX class of the
 * atom (see the constants), which sets the space between neighbours.
 */
abstract class Atom {
    var atomType = ORD
    var typeCode = -1

    abstract fun render(env: TexEnvironment): Box

    /** The TeX class this atom shows to its left neighbour. */
    open fun getHeight(): Int = atomType

    /** How scripts are set on it: 0 normal, 1 beside, 2 as limits above and below. */
    open fun getDepth(): Int = 1

    /** The TeX class this atom shows to its right neighbour. */
    open fun getItalic(): Int = atomType

    open fun setCode(code: Int) {
        typeCode = code
    }

    /** The atom that scripts and spacing look at. */
    open fun baseAtom(): Atom = this

    /** Sets a rendering switch of the atom and returns its former value. */
    open fun swapFlag(flag: Boolean): Boolean = false

    /** Italic correction of the atom, in em at the environment's style. */
    open fun offset(env: TexEnvironment): Double = 0.0

    companion object {
        const val ORD = 0
        const val BIG_OP = 1
        const val BIN = 2
        const val REL = 3
        const val OPEN = 4
        const val CLOSE = 5
        const val PUNCT = 6
        const val INNER = 7
    }
}
