/*
 * fromHtml reads the source once, buffering plain characters and flushing them to the output each
 * time a tag begins, so every recorded start offset matches the text already written. Non-void
 * elements wait on a stack until their close tag or the end of input. Void and self-closing
 * elements are opened and ended at once.
 */
package app.html.sizing

import android.graphics.Typeface
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

/**
 * Turns question HTML into styled text. Bold, italic, underline, paragraphs and line breaks are
 * applied here; every element (but br) is handed to the TagHandler when it closes, with the
 * offset its text starts at and its attributes, so the caller can style or replace it. An img
 * leaves one object-replacement character before it is handed over.
 */
object HtmlParser {

    /**
     * These never go on the open stack, so a stray close tag such as </img> finds no match and is
     * ignored.
     */
    private val voidTags = setOf("img", "br", "hr", "input", "meta", "link")

    /**
     * start is taken before begin runs, so for an img it is the offset of its placeholder, and for
     * a p or div it comes before any inserted line break.
     */
    private class Open(val tag: String, val start: Int, val attrs: HashMap<String, String>)

    fun fromHtml(source: String, handler: TagHandler): Spanned {
        val output = SpannableStringBuilder()
        val open = ArrayList<Open>()
        var i = 0
        val text = StringBuilder()
        while (i < source.length) {
            val c = source[i]
            val close = if (c == '<') source.indexOf('>', i) else -1
            // A '<' stays literal text unless a later '>' exists and the next character is a
            // letter, '/' or '!'; both "1 < 2" and "a<3" are kept as text.
            if (c != '<' || close < 0 || !isTagStart(source, i + 1)) {
                text.append(c)
                i++
                continue
            }
            appendText(output, text)
            val body = source.substring(i + 1, close)
            i = close + 1
            if (body.startsWith("!")) {
                continue
            }
            if (body.startsWith("/")) {
                val tag = body.substring(1).trim().lowercase()
                // Closing the last match also ends everything opened after it, innermost first: in
                // "<b><i>x</b>" the i ends before the b, and an unmatched close tag is skipped.
                val index = open.indexOfLast { it.tag == tag }
                if (index >= 0) {
                    while (open.size > index) {
                        end(open.removeAt(open.size - 1), output, handler)
                    }
                }
                continue
            }
            val selfClosing = body.endsWith("/")
            val content = if (selfClosing) body.substring(0, body.length - 1) else body
            val nameEnd = content.indexOfFirst { Character.isWhitespace(it) }.let { if (it < 0) content.length else it }
            val tag = content.substring(0, nameEnd).lowercase()
            val element = Open(tag, output.length, parseAttributes(content.substring(nameEnd)))
            begin(element, output)
            if (selfClosing || tag in voidTags) {
                end(element, output, handler)
            } else {
                open.add(element)
            }
        }
        appendText(output, text)
        // Elements still open at the end are ended innermost first, so each of them still reaches
        // the handler.
        while (open.isNotEmpty()) {
            end(open.removeAt(open.size - 1), output, handler)
        }
        return output
    }

    private fun isTagStart(source: String, index: Int): Boolean {
        if (index >= source.length) {
            return false
        }
        val c = source[index]
        return Character.isLetter(c) || c == '/' || c == '!'
    }

    /**
     * A p or div breaks the line only when text already exists and does not end in a newline, so
     * there is no leading blank line and no doubled break.
     */
    private fun begin(element: Open, output: Editable) {
        when (element.tag) {
            "p", "div" -> if (output.isNotEmpty() && output[output.length - 1] != '\n') output.append('\n')
            "img" -> output.append('\uFFFC')
        }
    }

    private fun end(element: Open, output: Editable, handler: TagHandler) {
        val start = element.start
        when (element.tag) {
            "br" -> {
                output.append('\n')
                return
            }
            "b", "strong" -> setSpan(output, StyleSpan(Typeface.BOLD), start)
            "i", "em" -> setSpan(output, StyleSpan(Typeface.ITALIC), start)
            "u" -> setSpan(output, UnderlineSpan(), start)
        }
        // Style spans are set before the handler runs, so it sees them; the closing break of a p
        // is added after it, outside the element's range.
        handler.handleTag(element.tag, output, start, element.attrs)
        if (element.tag == "p" && output.isNotEmpty() && output[output.length - 1] != '\n') {
            output.append('\n')
        }
    }

    private fun setSpan(output: Editable, span: Any, start: Int) {
        // An element with no text, such as "<b></b>", gets no span.
        if (start < output.length) {
            output.setSpan(span, start, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /** Appends text with its runs of white space collapsed to one space and entities decoded. */
    private fun appendText(output: Editable, text: StringBuilder) {
        if (text.isEmpty()) {
            return
        }
        // Whitespace is collapsed before entities are decoded, so "a \n  b" becomes "a b" while an
        // &nbsp; survives as a non-breaking space.
        val collapsed = text.toString().replace(Regex("[ \\t\\r\\n]+"), " ")
        output.append(decode(collapsed))
        text.setLength(0)
    }

    private fun parseAttributes(raw: String): HashMap<String, String> {
        val attrs = HashMap<String, String>()
        val pattern = Regex("([A-Za-z_:][-A-Za-z0-9_:.]*)(?:\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s\"'>]+)))?")
        for (match in pattern.findAll(raw)) {
            val name = match.groupValues[1].lowercase()
            // Double-quoted, single-quoted and bare values are accepted, and a name without a
            // value maps to an empty string. Names are lowercased, so a repeated name keeps its
            // last value.
            val value = match.groups[3]?.value ?: match.groups[4]?.value ?: match.groups[5]?.value ?: ""
            attrs[name] = decode(value)
        }
        return attrs
    }

    /** Decodes the character entities of HTML text. */
    fun decode(text: String): String {
        if (!text.contains('&')) {
            return text
        }
        return Regex("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);").replace(text) { match ->
            val name = match.groupValues[1]
            when {
                // The hex test comes first because both numeric forms start with '#'. "&#x41;" and
                // "&#65;" both give A, while a number that does not parse or is not a valid code
                // point stays as written.
                name.startsWith("#x") || name.startsWith("#X") ->
                    name.substring(2).toIntOrNull(16)?.takeIf { Character.isValidCodePoint(it) }?.let { String(Character.toChars(it)) } ?: match.value
                name.startsWith("#") -> name.substring(1).toIntOrNull()?.takeIf { Character.isValidCodePoint(it) }?.let { String(Character.toChars(it)) } ?: match.value
                else -> when (name) {
                    "lt" -> "<"
                    "gt" -> ">"
                    "amp" -> "&"
                    "quot" -> "\""
                    "apos" -> "'"
                    "nbsp" -> "\u00A0"
                    "times" -> "\u00D7"
                    "divide" -> "\u00F7"
                    "middot" -> "\u00B7"
                    "deg" -> "\u00B0"
                    else -> match.value
                }
            }
        }
    }
}
