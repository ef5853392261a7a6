/*
 * Works in two steps. start reads the braced colour before the argument is parsed. The next atom
 * handed to add is then wrapped in a ColorAtom and passed to the enclosing element.
 */
package latex.atom.command

import android.graphics.Color
import app.parser.error.ParseException
import latex.atom.Atom
import latex.atom.ColorAtom
import latex.atom.TexParser

/**
 * \textcolor{colour}{x}: its argument in a colour named or written as #RRGGBB.
 */
class ColorCommand : Command() {
    private var color = Color.BLACK

    override fun start(context: TexParser?): Boolean {
        // The colour must be braced; otherwise readRawArgument gives null and parsing fails.
        val name = context!!.readRawArgument()?.trim() ?: throw ParseException(context, "Missing colour")
        // Color.parseColor takes #RRGGBB or a known name; its IllegalArgumentException becomes a
        // parse error.
        color = try {
            Color.parseColor(name)
        } catch (e: IllegalArgumentException) {
            throw ParseException(context, "Unknown colour $name")
        }
        return true
    }

    override fun add(context: TexParser?, atom: Atom?) {
        context!!.addAtom(ColorAtom(color, atom))
    }

    override fun hasArguments(): Boolean = true
}
