/*
 * Builds parser error messages from a parser Context. The message is normally the raw text
 * followed by the line and column and a window of about 30 characters of source on each side of
 * the error, with a caret underneath. In highlight mode the raw text is instead written into the
 * context wrapped in a red textcolor command. Reading the context clears its mark.
 */
package app.parser.error

import latex.atom.Context

class ParseException : Exception {
    /**
     * When the context is null, format returns an empty string, so the message is empty and the
     * message argument is not kept.
     */
    constructor(context: Context?, message: String) : super(
        formatter.format(message, context)
    )

    /**
     * Context must be non-null here because formatMessage dereferences it.
     */
    constructor(context: Context?, message: String, rawMessage: String) : super(
        formatMessage(
            context,
            message,
            rawMessage
        )
    )

    constructor(rawMessage: String) : super(rawMessage)

    /**
     * 格式化，并根据需求返回
     */
    class Formatter {
        fun format(rawMessage: String, context: Context?): String {
            if (context == null) {
                return ""
            }
            val sourceCode = context.source

            val position = if (context.markIndex == -1) {
                context.index
            } else {
                context.markIndex
            }
            val lineNumber = context.lineNumber
            val column = position - context.lineStart
            context.markIndex = -1
            val perChars = 30
            // Only text up to 32 characters past the error is split; lineNumber is 1-based and
            // must refer to a line inside that cut.
            val sub = sourceCode!!.substring(0, Math.min(position + perChars + 2, sourceCode.length))
            val lines = sub.split("\n".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val lastLine = lines[lineNumber - 1]
            var firstLine = ""
            if (lineNumber >= 2) {
                firstLine = lines[lineNumber - 2] + "\n"
            }

            var carets = "~~~^" // 1+ 3
            // Example: at column 40, startIndex is 9 and "..." is prefixed; the blanks count is
            // 3+40-9-4=30, so "~~~^" puts the caret at printed offset 33, under source column 40.
            var startIndex = column - 1 - perChars
            var startMarker = "..."
            if (startIndex <= 0) {
                startMarker = ""
                startIndex = 0
                // Near the line start the caret run is shortened so it never extends left of the
                // text; at column 2 the result is "~^" with zero blanks.
                if (column < 4) {
                    when (column) {
                        1 -> carets = "^"
                        2 -> carets = "~^"
                        3 -> carets = "~~^"
                    }
                }

            }

            var endIndex = column - 1 + perChars + 1
            var endMarker = "..."
            if (endIndex >= lastLine.length
            ) {
                endIndex = lastLine.length
                endMarker = ""
            }

            val result = lastLine.substring(startIndex, endIndex)
            val blanks = CharArray(startMarker.length + column - startIndex - carets.length)
                .joinToString(separator = "") { " " }
            return rawMessage + "\n" +
                    "at line $lineNumber and column $column:\n" +
                    firstLine + startMarker + result + endMarker + "\n" +
                    blanks + carets

        }

        // Writes the raw message into the context's output in red and flushes it, so the error
        // shows up in the rendered result rather than as formatted text.
        fun highlight(context: Context?, rawMessage: String): String {
            context?.appendText("\\textcolor{red}{$rawMessage}", true)
            context?.flush()
            return rawMessage
        }

    }

    companion object {
        private val formatter = Formatter()

        private fun formatMessage(context: Context?, message: String, rawMessage: String): String {
            // In highlight mode the message given to the exception is rawMessage, not the
            // formatted message argument.
            return if (!context!!.isHighlight)
                formatter.format(message, context) else {
                formatter.highlight(context, rawMessage)
                rawMessage
            }

        }
    }
}
