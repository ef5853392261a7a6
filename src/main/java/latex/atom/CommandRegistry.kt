/*
 * Maps TeX command names to factories of parser elements, maps text commands to the font their
 * plain-text argument is set in, and maps named operators to a description of their atom. The
 * tables are filled once, when the object is first used. get calls a factory, so each use of a
 * command gets its own element, and operator builds a new OperatorAtom from the stored text, large
 * flag and limits mode.
 */
package latex.atom

import latex.atom.command.BigCommand
import latex.atom.command.ColorCommand
import latex.atom.command.Command1A
import latex.atom.command.Command2A
import latex.atom.command.DelimitedBuilder
import latex.atom.command.DotsCommand
import latex.atom.command.FractionCommand
import latex.atom.command.InfixCommand
import latex.atom.command.LeftGroup
import latex.atom.command.OverCommand
import latex.atom.command.RightCommand
import latex.atom.command.RomanNumeralCommand
import latex.atom.command.SpaceCommand
import latex.atom.command.SqrtCommand
import latex.atom.command.StyleCommand

/**
 * The TeX commands the parser knows: each name gives a new element to start, named operators
 * give their atom, and text commands read their argument as plain text.
 */
object CommandRegistry {
    /**
     * A factory per name, so each lookup returns a fresh element instead of one shared between
     * uses.
     */
    private val commands = HashMap<String, () -> Element>()
    private val textCommands = HashMap<String, Int>()
    /**
     * Each entry holds the text, whether it is drawn in the large operator face, and the limits
     * mode OperatorAtom takes.
     */
    private val operators = HashMap<String, Array<Any>>()

    init {
        commands["frac"] = { Command2A { a, b -> FractionAtom(a, b, true) } }
        // Reuses the factory of frac, so cfrac builds the same barred fraction.
        commands["cfrac"] = commands["frac"]!!
        // Style 0 forces display style and style 2 forces text style around the fraction; these
        // are the same numbers StyleCommand uses below.
        commands["dfrac"] = { Command2A { a, b -> StyleAtom(0, FractionAtom(a, b, true)) } }
        commands["tfrac"] = { Command2A { a, b -> StyleAtom(2, FractionAtom(a, b, true)) } }
        // A fraction without a bar, set between parentheses grown to its height.
        commands["binom"] = { Command2A { a, b -> DelimiterAtom(FractionAtom(a, b, false), Symbols.ofChar('('), null, Symbols.ofChar(')')) } }
        commands["genfrac"] = { FractionCommand() }
        commands["sqrt"] = { SqrtCommand() }
        commands["overline"] = { Command1A { OverlineAtom(it, false) } }
        commands["underline"] = { Command1A { OverlineAtom(it, true) } }
        for ((name, accent) in arrayOf("vec" to "\u2192", "overrightarrow" to "\u2192", "hat" to "^", "widehat" to "^",
                "bar" to "\u00AF", "tilde" to "~", "dot" to "\u02D9", "overset" to "")) {
            // overset has an empty accent here, so the loop skips it; it is registered once, as
            // InfixCommand, below.
            if (accent.isEmpty()) continue
            // The lambda captures the name and accent of this iteration. The accent sits above the
            // base, and the result is an ordinary atom.
            commands[name] = { Command1A { base -> AboveAtom(base, SymbolAtom(name, accent, Atom.ORD)).also { it.atomType = Atom.ORD } } }
        }
        commands["stackrel"] = { InfixCommand() }
        commands["overset"] = { InfixCommand() }
        commands["textcolor"] = { ColorCommand() }
        commands["left"] = { LeftGroup() }
        commands["right"] = { RightCommand() }
        for ((name, size) in arrayOf("big" to 1, "Big" to 2, "bigg" to 3, "Bigg" to 4)) {
            for (suffix in arrayOf("", "l", "r", "m")) {
                // Every suffix maps to the same size, so bigl, bigr and bigm differ from big only
                // by name; for example, Bigl gives size 2.
                commands[name + suffix] = { BigCommand(size) }
            }
        }
        commands["over"] = { OverCommand(true, null, null) }
        commands["atop"] = { OverCommand(false, null, null) }
        commands["choose"] = { OverCommand(false, "(", ")") }
        commands["overwithdelims"] = { DelimitedBuilder() }
        commands["romannumeral"] = { RomanNumeralCommand(false) }
        commands["Romannumeral"] = { RomanNumeralCommand(true) }
        // Each factory captures its own name, which DotsCommand receives.
        for (name in arrayOf("ldots", "dots", "cdots", "vdots", "ddots")) {
            commands[name] = { DotsCommand(name) }
        }
        commands["quad"] = { SpaceCommand(1.0) }
        commands["qquad"] = { SpaceCommand(2.0) }
        commands["displaystyle"] = { StyleCommand(0) }
        commands["textstyle"] = { StyleCommand(2) }
        commands["scriptstyle"] = { StyleCommand(4) }
        commands["scriptscriptstyle"] = { StyleCommand(6) }
        // operatorname only sets its argument upright in roman, like mathrm.
        for ((name, style) in arrayOf("mathrm" to FontLoader.ROMAN, "mathbf" to FontLoader.BOLD, "boldsymbol" to FontLoader.BOLD,
                "mathit" to FontLoader.ITALIC, "mathsf" to FontLoader.SANS, "mathtt" to FontLoader.MONO, "operatorname" to FontLoader.ROMAN)) {
            commands[name] = { Command1A { TextStyleAtom(style, it) } }
        }

        // These entries are looked up by isText and textStyleOf; a name absent here falls back to
        // roman in textStyleOf.
        textCommands["text"] = FontLoader.ROMAN
        textCommands["textrm"] = FontLoader.ROMAN
        textCommands["mbox"] = FontLoader.ROMAN
        textCommands["hbox"] = FontLoader.ROMAN
        textCommands["textbf"] = FontLoader.BOLD
        textCommands["textit"] = FontLoader.ITALIC
        textCommands["textsf"] = FontLoader.SANS
        textCommands["texttt"] = FontLoader.MONO

        for ((name, text) in arrayOf("sum" to "\u2211", "prod" to "\u220F", "coprod" to "\u2210", "bigcup" to "\u22C3",
                "bigcap" to "\u22C2", "bigoplus" to "\u2A01")) {
            // Limits mode 0 puts the scripts above and below in display style only.
            operators[name] = arrayOf(text, true, 0)
        }
        for ((name, text) in arrayOf("int" to "\u222B", "iint" to "\u222C", "iiint" to "\u222D", "oint" to "\u222E")) {
            // Mode 1 keeps the scripts of integrals beside the sign in every style.
            operators[name] = arrayOf(text, true, 1)
        }
        for (name in arrayOf("lim", "max", "min", "sup", "inf", "det", "gcd", "limsup", "liminf")) {
            // Named operators are drawn as their own name in roman, with limits in display style.
            operators[name] = arrayOf(name, false, 0)
        }
        for (name in arrayOf("sin", "cos", "tan", "cot", "sec", "csc", "log", "ln", "lg", "exp", "arcsin", "arccos",
                "arctan", "sinh", "cosh", "tanh", "deg", "dim", "ker", "arg")) {
            // Function names take their scripts beside them, in mode 1.
            operators[name] = arrayOf(name, false, 1)
        }
    }

    /** A new element for the command name, or null when it is not a command. */
    @JvmStatic
    fun get(name: String): Element? = commands[name]?.invoke()

    /** Whether the command reads its argument as plain text. */
    @JvmStatic
    fun isText(name: String): Boolean = textCommands.containsKey(name)

    /** The text font of a text command. */
    @JvmStatic
    fun textStyleOf(name: String): Int = textCommands[name] ?: FontLoader.ROMAN

    /** The atom of a named operator, or null. */
    @JvmStatic
    fun operator(name: String): Atom? {
        val spec = operators[name] ?: return null
        // The casts follow the order of the arrays written above: text, large flag, limits mode.
        return OperatorAtom(spec[0] as String, spec[1] as Boolean, spec[2] as Int)
    }
}
