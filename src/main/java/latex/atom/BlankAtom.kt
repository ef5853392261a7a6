package latex.atom

/**
 * An atom that takes no room.
 */
class BlankAtom : Atom() {
    override fun render(env: TexEnvironment): Box = KernBox(0.0, 0.0, 0.0, 0.0)

    companion object {
        @JvmStatic
        fun create(): BlankAtom = BlankAtom()
    }
}
