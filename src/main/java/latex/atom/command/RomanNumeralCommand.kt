/*
 * Reads an integer from the parser, converts it to Roman numerals and inserts the text as an atom.
 * start returns false after inserting it.
 */
package latex.atom.command

import latex.atom.TexParser

class RomanNumeralCommand(val uppercase: Boolean) : Command() {
    override fun start(context: TexParser?): Boolean {
        var value = context!!.readInt()

        val length = ROMAN_VALUES.size
        val builder = StringBuilder()
        // Greedy subtraction over the descending values: 1994 takes m, cm, xc and iv to give
        // mcmxciv. Zero or negative input leaves the string empty.
        for (index in 0..<length) {
            while (value >= ROMAN_VALUES[index]) {
                builder.append(ROMAN_SYMBOLS[index])
                value -= ROMAN_VALUES[index]
            }
        }
        var result = builder.toString()
        if (uppercase) {
            result = result.uppercase()
        }
        context.insertAtom(TexParser.textAtom(result, context.textStyle))
        return false
    }

    companion object {
        val ROMAN_VALUES: IntArray = intArrayOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)

        val ROMAN_SYMBOLS: Array<String> = arrayOf(
            "m",
            "cm",
            "d",
            "cd",
            "c",
            "xc",
            "l",
            "xl",
            "x",
            "ix",
            "v",
            "iv",
            "i"
        )
    }
}
