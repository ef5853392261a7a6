package latex.atom

/**
 * Where a parser stands in its source, for error messages: the index, the 1-based line and the
 * index the line starts at. markIndex, when not -1, is the position an error points at instead.
 * In highlight mode errors are shown in the formula, in red, instead of failing it.
 */
abstract class Context(val source: String?) {
    var index = 0
    var markIndex = -1
    var lineNumber = 1
    var lineStart = 0
    var isHighlight = false

    /** Parses text at the current place of the formula; inline keeps it in the current group. */
    abstract fun appendText(text: String, inline: Boolean)

    /** Stops reading the source: what follows the current place is dropped. */
    abstract fun flush()
}
