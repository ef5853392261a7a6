package latex.atom

import app.parser.error.ErrorHandler

/**
 * Parses a TeX math text and lays it out. A text that fails to parse is reported to the handler
 * and laid out as plain text instead.
 */
class TexRenderer {
    companion object {
        /** Text style, the style inline formulas are set in. */
        const val STYLE_TEXT = 2

        fun render(text: String, size: Float, handler: ErrorHandler?, flags: Int): RenderedFormula {
            val env = TexEnvironment(STYLE_TEXT, FontMetrics())
            val box = try {
                val row = TexParser(text).parse()
                row.breakable = true
                row.render(env)
            } catch (e: Exception) {
                handler?.onError(e)
                HorizontalBox(TextAtom(text, FontLoader.ROMAN).render(env))
            }
            return RenderedFormula(box, size, false)
        }
    }
}
