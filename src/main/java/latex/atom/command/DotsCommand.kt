/*
 * Builds the atom for a dots command once the parser starts it. ddots becomes an LdotsAtom, vdots
 * a single text character, and cdots, ldots or any other name a row of three dots.
 */
package latex.atom.command

import latex.atom.Atom
import latex.atom.TexParser
import latex.atom.LdotsAtom
import latex.atom.RowAtom
import latex.atom.SpaceAtom
import latex.atom.Symbols
import latex.atom.TextAtom
import latex.atom.Unit

/**
 * \ldots, \cdots, \vdots and \ddots.
 */
class DotsCommand(private val name: String) : Command0A() {
    override fun createAtom(context: TexParser?): Atom? {
        return when (name) {
            "ddots" -> LdotsAtom()
            "vdots" -> TextAtom("\u22EE", 0)
            else -> {
                // Only "cdots" uses cdotp; ldots and any other name reaching this branch use
                // ldotp, with 3 mu spaces between the dots.
                val dot = if (name == "cdots") "cdotp" else "ldotp"
                val thin = Unit.Type.MU
                val row = RowAtom(Symbols.get(dot), SpaceAtom(thin, 3.0, 0.0, 0.0), Symbols.get(dot),
                    SpaceAtom(thin, 3.0, 0.0, 0.0), Symbols.get(dot))
                row.atomType = Atom.INNER
                row
            }
        }
    }
}
