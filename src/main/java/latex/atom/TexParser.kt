package latex.atom

import app.parser.error.ParseException

/**
 * The TeX math parser. It reads the source once, keeping a stack of elements (groups, and
 * commands still taking arguments); each atom read goes to the element on top.
 */
class TexParser(source: String) : Context(source) {
    private val text: String = source
    private var end = source.length
    private val stack = ArrayList<Element>()
    private var current: Element? = null
    private var argumentPending = false

    /** The text font of text atoms made by commands (see FontLoader). */
    var textStyle = FontLoader.ROMAN

    /** Parses the whole source into one row. */
    fun parse(): RowAtom {
        val root = GroupElement(true)
        stack.add(root)
        while (index < end) {
            step()
        }
        while (stack.size > 1) {
            closeTop()
            val top = stack.last()
            if (top is GroupElement && !top.root) {
                stack.removeAt(stack.size - 1)
                deliver(top.row.simplify())
            }
        }
        return root.row
    }

    private fun step() {
        val c = text[index]
        if (argumentPending && !Character.isWhitespace(c)) {
            argumentPending = false
            deliver(readDelimiter())
            return
        }
        when {
            c == '\n' -> {
                index++
                lineNumber++
                lineStart = index
            }
            Character.isWhitespace(c) || c == '~' || c == '&' -> index++
            c == '{' -> {
                index++
                stack.add(GroupElement(false))
            }
            c == '}' -> {
                markIndex = index
                index++
                closeGroup()
                markIndex = -1
            }
            c == '^' || c == '_' -> scripts()
            c == '\\' -> command()
            else -> {
                index++
                deliver(charAtom(c))
            }
        }
    }

    private fun charAtom(c: Char): Atom {
        Symbols.ofChar(c)?.let { return it }
        if (c.code > 0x7f && !Character.isLetterOrDigit(c) || Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
            return TextAtom(c.toString(), textStyle)
        }
        return CharAtom(c)
    }

    /** Reads a delimiter after \left, \right or \big: "." is the empty one. */
    private fun readDelimiter(): Atom {
        val c = text[index]
        if (c == '.') {
            // The null delimiter: grown like any other, it takes no room.
            index++
            return SymbolAtom(".", "", Atom.ORD)
        }
        if (c == '\\') {
            index++
            val name = readName()
            return Symbols.get(name) ?: throw ParseException(this, "Unknown delimiter \\$name")
        }
        index++
        return charAtom(c)
    }

    private fun readName(): String {
        val start = index
        if (index < end && Character.isLetter(text[index])) {
            while (index < end && Character.isLetter(text[index])) {
                index++
            }
        } else if (index < end) {
            index++
        }
        return text.substring(start, index)
    }

    private fun command() {
        val start = index
        index++
        val name = readName()
        when (name) {
            "\\" -> {
                deliver(BreakAtom())
                return
            }
            "," -> {
                deliver(SpaceAtom(Unit.Type.MU, 3.0, 0.0, 0.0))
                return
            }
            ":", ">" -> {
                deliver(SpaceAtom(Unit.Type.MU, 4.0, 0.0, 0.0))
                return
            }
            ";" -> {
                deliver(SpaceAtom(Unit.Type.MU, 5.0, 0.0, 0.0))
                return
            }
            "!" -> {
                deliver(SpaceAtom(Unit.Type.MU, -3.0, 0.0, 0.0))
                return
            }
            " " -> {
                deliver(SpaceAtom(Unit.Type.EM, 0.25, 0.0, 0.0))
                return
            }
        }
        if (CommandRegistry.isText(name)) {
            deliver(TextAtom(readRawArgument() ?: "", CommandRegistry.textStyleOf(name)))
            return
        }
        val element = CommandRegistry.get(name)
        if (element != null) {
            startElement(element)
            return
        }
        val symbol = Symbols.get(name) ?: CommandRegistry.operator(name)
        if (symbol != null) {
            deliver(symbol)
            return
        }
        markIndex = start
        throw ParseException(this, "Unknown command \\$name")
    }

    private fun startElement(element: Element) {
        val saved = current
        current = element
        try {
            if (element.start(this)) {
                stack.add(element)
            }
        } finally {
            current = saved
        }
    }

    /** Hands an atom to the element on top of the stack. */
    private fun deliver(atom: Atom?) {
        val top = stack.last()
        val saved = current
        current = top
        try {
            top.add(this, atom)
        } finally {
            current = saved
        }
    }

    /** Ends the elements above the innermost braced group, then the group itself. */
    private fun closeGroup() {
        while (stack.size > 1) {
            closeTop()
            val top = stack.last()
            if (top is GroupElement) {
                if (top.root) {
                    throw ParseException(this, "Extra }")
                }
                stack.removeAt(stack.size - 1)
                deliver(if (top.row.elements.isEmpty()) BlankAtom.create() else top.row.simplify())
                return
            }
        }
        throw ParseException(this, "Extra }")
    }

    /** Closes commands on top of the stack until a group is on top. */
    private fun closeTop() {
        while (stack.last() !is GroupElement) {
            val top = stack.last()
            val saved = current
            current = top
            try {
                if (!top.close(this)) {
                    throw ParseException(this, "Missing argument")
                }
            } finally {
                current = saved
            }
            if (stack.isNotEmpty() && stack.last() === top) {
                stack.removeAt(stack.size - 1)
            }
        }
    }

    private fun scripts() {
        val base = stack.last().previousAtom() ?: BlankAtom.create()
        var superscript: Atom? = null
        var subscript: Atom? = null
        while (index < end) {
            skipSpaces()
            if (index >= end) {
                break
            }
            val c = text[index]
            if (c == '^' && superscript == null) {
                index++
                superscript = readArgument()
            } else if (c == '_' && subscript == null) {
                index++
                subscript = readArgument()
            } else if (c == '\'' && superscript == null) {
                index++
                superscript = Symbols.get("prime")
            } else {
                break
            }
        }
        deliver(ScriptAtom(base, superscript, subscript))
    }

    private fun skipSpaces() {
        while (index < end && (text[index] == ' ' || text[index] == '\t')) {
            index++
        }
    }

    /** Reads one argument (a braced group, a command or a character) and parses it. */
    private fun readArgument(): Atom {
        skipSpaces()
        if (index >= end) {
            throw ParseException(this, "Missing argument")
        }
        val start = index
        val source = when (text[index]) {
            '{' -> readRawArgument()!!
            '\\' -> {
                index++
                "\\" + readName()
            }
            else -> {
                index++
                text.substring(start, index)
            }
        }
        return parseNested(source)
    }

    /** Reads a braced argument as it is written, without its braces; null when there is none. */
    fun readRawArgument(): String? {
        skipSpaces()
        if (index >= end || text[index] != '{') {
            return null
        }
        var depth = 0
        val start = index + 1
        while (index < end) {
            val c = text[index]
            if (c == '\\') {
                index += 2
                continue
            }
            if (c == '{') {
                depth++
            } else if (c == '}') {
                depth--
                if (depth == 0) {
                    index++
                    return text.substring(start, index - 1)
                }
            }
            index++
        }
        throw ParseException(this, "Missing }")
    }

    /** Reads an optional argument in brackets as it is written; null when there is none. */
    fun readOptionalArgument(): String? {
        skipSpaces()
        if (index >= end || text[index] != '[') {
            return null
        }
        val close = text.indexOf(']', index)
        if (close < 0) {
            throw ParseException(this, "Missing ]")
        }
        val raw = text.substring(index + 1, close)
        index = close + 1
        return raw
    }

    /** Parses a piece of TeX on its own, in this parser's text style. */
    fun parseNested(source: String): Atom {
        val inner = TexParser(source)
        inner.textStyle = textStyle
        inner.isHighlight = isHighlight
        return inner.parse().simplify()
    }

    /** Reads an integer, braced or not; an empty argument is 0. */
    fun readInt(): Int {
        val raw = readRawArgument() ?: readWhile { Character.isDigit(it) || it == '-' }
        val value = raw.trim()
        if (value.isEmpty()) {
            return 0
        }
        return value.toIntOrNull() ?: throw ParseException(this, "Invalid number $value")
    }

    /** Reads a length such as "2pt", braced or not; null for an empty argument. */
    fun readUnit(): Unit? {
        val raw = (readRawArgument() ?: readWhile { Character.isLetterOrDigit(it) || it == '.' || it == '-' }).trim()
        if (raw.isEmpty()) {
            return null
        }
        var split = 0
        while (split < raw.length && (Character.isDigit(raw[split]) || raw[split] == '.' || raw[split] == '-')) {
            split++
        }
        val value = raw.substring(0, split).toDoubleOrNull()
        val type = Unit.typeOf(raw.substring(split).trim())
        if (value == null || type == null) {
            throw ParseException(this, "Invalid length $raw")
        }
        return Unit(type, value)
    }

    private fun readWhile(accept: (Char) -> Boolean): String {
        skipSpaces()
        val start = index
        while (index < end && accept(text[index])) {
            index++
        }
        return text.substring(start, index)
    }

    /** The next token is read as a delimiter for the command on top. */
    fun beginArgument() {
        argumentPending = true
    }

    /** Takes the running command off the stack, so the group it is in is on top. */
    fun endGroup() {
        if (stack.isNotEmpty() && stack.last() === current) {
            stack.removeAt(stack.size - 1)
        }
    }

    /** Takes the element on top off the stack. */
    fun popGroup(): Element? = if (stack.size > 1) stack.removeAt(stack.size - 1) else null

    /** The row the element on top has collected so far, which starts a new one. */
    fun popRow(): RowAtom? = stack.last().flushRow(this)

    /** Ends the running command with its atom, handed to the element below it. */
    fun addAtom(atom: Atom?) {
        endGroup()
        deliver(atom)
    }

    /** Adds an atom to the element on top, as if it had been read. */
    fun insertAtom(atom: Atom?) {
        deliver(atom)
    }

    override fun appendText(text: String, inline: Boolean) {
        val inner = TexParser(text)
        inner.textStyle = textStyle
        inner.isHighlight = isHighlight
        val row = inner.parse()
        insertAtom(if (inline) row.simplify() else row)
    }

    override fun flush() {
        end = index
        argumentPending = false
    }

    companion object {
        /** A text atom in a text style. */
        @JvmStatic
        fun textAtom(text: String, textStyle: Int): Atom = TextAtom(text, textStyle)
    }
}
