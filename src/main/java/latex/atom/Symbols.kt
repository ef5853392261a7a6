/*
 * Maps TeX control-word names to the character each draws and its atom class, filled once from
 * pairs grouped by class. Each get builds a fresh SymbolAtom, so a caller may set marked on the
 * result without changing the table. ofChar classifies single source characters on its own,
 * without the table.
 */
package latex.atom

/**
 * The named symbols of TeX math the engine knows, with their atom classes.
 */
object Symbols {
    /**
     * Keyed by name without the backslash; a later put of the same name replaces the earlier
     * entry.
     */
    private val table = HashMap<String, SymbolAtomSpec>()

    /**
     * letter makes SymbolAtom use the italic font and a small offset of 0.03 of the size.
     */
    private class SymbolAtomSpec(val text: String, val type: Int, val letter: Boolean)

    /**
     * pairs must hold an even number of strings, alternating name then character; with an odd
     * count the last read of pairs[i + 1] runs past the end.
     */
    private fun put(type: Int, letter: Boolean, vararg pairs: String) {
        var i = 0
        while (i < pairs.size) {
            table[pairs[i]] = SymbolAtomSpec(pairs[i + 1], type, letter)
            i += 2
        }
    }

    init {
        // Only lowercase Greek is flagged as a letter, so only it renders italic.
        put(Atom.ORD, true,
            "alpha", "\u03B1", "beta", "\u03B2", "gamma", "\u03B3", "delta", "\u03B4", "epsilon", "\u03F5",
            "varepsilon", "\u03B5", "zeta", "\u03B6", "eta", "\u03B7", "theta", "\u03B8", "vartheta", "\u03D1",
            "iota", "\u03B9", "kappa", "\u03BA", "lambda", "\u03BB", "mu", "\u03BC", "nu", "\u03BD", "xi", "\u03BE",
            "pi", "\u03C0", "varpi", "\u03D6", "rho", "\u03C1", "sigma", "\u03C3", "tau", "\u03C4", "upsilon", "\u03C5",
            "phi", "\u03D5", "varphi", "\u03C6", "chi", "\u03C7", "psi", "\u03C8", "omega", "\u03C9")
        // Uppercase Greek and the other ordinary symbols use the font of the text style. Several
        // names share a character, such as emptyset and varnothing, or bot and perp. The key "|"
        // gives the double bar, so \| differs from \vert.
        put(Atom.ORD, false,
            "Gamma", "\u0393", "Delta", "\u0394", "Theta", "\u0398", "Lambda", "\u039B", "Xi", "\u039E",
            "Pi", "\u03A0", "Sigma", "\u03A3", "Upsilon", "\u03A5", "Phi", "\u03A6", "Psi", "\u03A8", "Omega", "\u03A9",
            "infty", "\u221E", "angle", "\u2220", "triangle", "\u25B3", "circ", "\u2218", "degree", "\u00B0",
            "prime", "\u2032", "partial", "\u2202", "nabla", "\u2207", "forall", "\u2200", "exists", "\u2203",
            "emptyset", "\u2205", "varnothing", "\u2205", "because", "\u2235", "therefore", "\u2234",
            "bot", "\u22A5", "perp", "\u22A5", "square", "\u25A1", "odot", "\u2299", "backslash", "\\",
            "vert", "|", "Vert", "\u2016", "|", "\u2016", "%", "%", "$", "$", "#", "#", "&", "&", "_", "_",
            "ldotp", ".", "cdotp", "\u22C5", "hbar", "\u210F", "ell", "\u2113", "dagger", "\u2020")
        put(Atom.BIN, false,
            "times", "\u00D7", "div", "\u00F7", "pm", "\u00B1", "mp", "\u2213", "cdot", "\u22C5", "ast", "\u2217",
            "cup", "\u222A", "cap", "\u2229", "setminus", "\u2216", "oplus", "\u2295", "otimes", "\u2297",
            "wedge", "\u2227", "vee", "\u2228", "bullet", "\u2219", "star", "\u22C6")
        put(Atom.REL, false,
            "leq", "\u2264", "le", "\u2264", "geq", "\u2265", "ge", "\u2265", "neq", "\u2260", "ne", "\u2260",
            "approx", "\u2248", "equiv", "\u2261", "sim", "\u223C", "simeq", "\u2243", "cong", "\u2245",
            "propto", "\u221D", "in", "\u2208", "notin", "\u2209", "ni", "\u220B", "subset", "\u2282",
            "supset", "\u2283", "subseteq", "\u2286", "supseteq", "\u2287", "subsetneqq", "\u228A",
            "parallel", "\u2225", "mid", "\u2223", "to", "\u2192", "rightarrow", "\u2192", "leftarrow", "\u2190",
            "Rightarrow", "\u21D2", "Leftarrow", "\u21D0", "leftrightarrow", "\u2194", "Leftrightarrow", "\u21D4",
            "longrightarrow", "\u27F6", "mapsto", "\u21A6", "gets", "\u2190", "iff", "\u27FA", "implies", "\u27F9",
            "uparrow", "\u2191", "downarrow", "\u2193", "ll", "\u226A", "gg", "\u226B", "leqslant", "\u2A7D",
            "geqslant", "\u2A7E", "nless", "\u226E", "ngtr", "\u226F", "doteq", "\u2250")
        // Both lbrace and the bare key "{" give a brace, so \{ works. readDelimiter also looks
        // these up after \left and \right.
        put(Atom.OPEN, false, "lbrace", "{", "{", "{", "langle", "\u27E8", "lfloor", "\u230A", "lceil", "\u2308",
            "lbrack", "[", "lvert", "|", "lVert", "\u2016")
        put(Atom.CLOSE, false, "rbrace", "}", "}", "}", "rangle", "\u27E9", "rfloor", "\u230B", "rceil", "\u2309",
            "rbrack", "]", "rvert", "|", "rVert", "\u2016")
        put(Atom.PUNCT, false, "colon", ":")
    }

    /** The symbol of a TeX name, or null when there is none. */
    @JvmStatic
    fun get(name: String): SymbolAtom? {
        // Unknown names return null, so TexParser can try operator names next or report an unknown
        // command.
        val spec = table[name] ?: return null
        return SymbolAtom(name, spec.text, spec.type, spec.letter)
    }

    /** The dot of \ldots and \ddots. */
    @JvmStatic
    fun dot(): SymbolAtom? = get("ldotp")

    /** The symbol for a character of math, with its class; letters and digits are not symbols. */
    @JvmStatic
    fun ofChar(c: Char): SymbolAtom? {
        // '-' returns at once as a binary minus drawn with the minus sign rather than the hyphen.
        // Letters, digits and other characters give null, so the parser makes a CharAtom or
        // TextAtom instead.
        val type = when (c) {
            '+', '*' -> Atom.BIN
            '-' -> return SymbolAtom("minus", "\u2212", Atom.BIN)
            '=', '<', '>', ':' -> Atom.REL
            ',', ';' -> Atom.PUNCT
            '(', '[' -> Atom.OPEN
            ')', ']', '!', '?' -> Atom.CLOSE
            '|', '/', '.', '\'' -> Atom.ORD
            else -> return null
        }
        // The name is the character itself, and only '*' changes glyph, to the asterisk operator.
        // For example, ')' gives name and text ")" with class CLOSE.
        return SymbolAtom(c.toString(), if (c == '*') "\u2217" else c.toString(), type)
    }
}
