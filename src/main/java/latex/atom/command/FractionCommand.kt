/*
 * Collects four arguments through successive add calls and then adds a delimited fraction to the
 * parser. The first two arguments become the delimiters, unwrapped to a SymbolAtom or null. After
 * the second one the parser supplies a gap unit and a level. The third argument becomes the top of
 * the fraction and the fourth the bottom.
 */
package latex.atom.command

import latex.atom.Atom
import latex.atom.BigDelimiterAtom
import latex.atom.TexParser
import latex.atom.DelimiterAtom
import latex.atom.FractionAtom
import latex.atom.StyleAtom
import latex.atom.SymbolAtom
import latex.atom.Unit

class FractionCommand: Command() {
    var numerator : Atom? = null
    var denominator : Atom? = null
    var gap : Unit? = null
    var level = 0
    var extra : Atom? = null

    override fun add(context : TexParser?, atom: Atom?) {
        val first = numerator
        if (first == null)
        {
            numerator = atom
        }
        else if (denominator == null)
        {
            denominator = atom
            gap = context!!.readUnit()
            // Negative levels are clamped to 0.
            level = Math.max(0, context.readInt())
        }
        else if (extra == null)
        {
            extra = atom
        }
        else
        {
            val left: SymbolAtom? = when (first)
            {
                is SymbolAtom -> first
                is BigDelimiterAtom -> first.delimiter
                else -> null
            }

            val second = denominator
            val right: SymbolAtom? = when (second)
            {
                is SymbolAtom -> second
                is BigDelimiterAtom -> second.delimiter
                else -> null
            }
            context!!.addAtom(Factory.create(left, extra, atom, right, gap, level))
        }
    }

    companion object Factory {
        fun create(left: SymbolAtom?, top: Atom?, bottom : Atom?, right: SymbolAtom?, unit : Unit?, level : Int) : Atom {
            val fraction = FractionAtom(top, bottom, unit ?: null)
            // The style is twice the level, so level 1 gives style 2 and level 0 gives style 0.
            return StyleAtom(level * 2, DelimiterAtom(fraction, left , null, right))
        }
    }


}
