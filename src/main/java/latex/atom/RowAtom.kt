package latex.atom

/**
 * Atoms set one after another, with TeX's spacing between their classes. A breakable row (the
 * whole formula) may be split into lines after its relations and at forced breaks.
 */
class RowAtom(vararg atoms: Atom?) : Atom() {
    val elements = ArrayList<Atom>()

    /** Scripts on this row go on its last atom instead of the whole row. */
    var attachToLast = false

    /** Whether lines may be broken after the relations of this row. */
    var breakable = false

    init {
        for (atom in atoms) {
            add(atom)
        }
    }

    fun add(atom: Atom?) {
        if (atom != null) {
            elements.add(atom)
        }
    }

    /** The only atom when there is one, else the row itself. */
    fun simplify(): Atom = if (elements.size == 1) elements[0] else this

    /** The last atom, left in the row. */
    fun lastAtom(): Atom? = elements.lastOrNull()

    /** Takes the last atom off the row and returns it, or null when the row is empty. */
    fun peekLast(): Atom? = if (elements.isEmpty()) null else elements.removeAt(elements.size - 1)

    override fun getHeight(): Int = elements.firstOrNull()?.getHeight() ?: ORD

    override fun getItalic(): Int = elements.lastOrNull()?.getItalic() ?: ORD

    override fun render(env: TexEnvironment): Box {
        val box = HorizontalBox()
        var previous = -1
        for (i in elements.indices) {
            val atom = elements[i]
            var type = atom.getHeight()
            if (type == BIN && (previous < 0 || previous == BIN || previous == REL || previous == OPEN ||
                    previous == PUNCT || previous == BIG_OP)) {
                // A leading or repeated binary sign is unary, e.g. the minus in "=-1".
                type = ORD
            }
            if (previous >= 0) {
                val space = space(previous, type, env)
                if (space > 0) {
                    box.add(KernBox(space, 0.0, 0.0, 0.0))
                }
            }
            box.add(atom.render(env))
            previous = if (atom.getItalic() == BIN && type == ORD) ORD else atom.getItalic()
            if (breakable && type == REL && i < elements.size - 1) {
                box.add(BreakBox())
            }
        }
        return box
    }

    companion object {
        /**
         * The space between two atom classes: thin 3mu, medium 4mu, thick 5mu; medium and thick
         * spaces are dropped in script styles.
         */
        @JvmStatic
        fun space(left: Int, right: Int, env: TexEnvironment): Double {
            val mu = Unit.perUnit(Unit.Type.MU, env)
            val script = env.style >= 4
            return when {
                left == REL && right == REL -> 0.0
                left == REL || right == REL -> if (script) 0.0 else 5 * mu
                left == BIN || right == BIN -> if (script) 0.0 else 4 * mu
                left == BIG_OP && (right == ORD || right == BIG_OP) -> 3 * mu
                right == BIG_OP && (left == ORD || left == CLOSE) -> 3 * mu
                left == PUNCT -> if (script) 0.0 else 3 * mu
                left == INNER || right == INNER -> if (script) 0.0 else 3 * mu
                else -> 0.0
            }
        }
    }
}
