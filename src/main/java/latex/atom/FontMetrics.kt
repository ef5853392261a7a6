package latex.atom

import android.graphics.Paint
import android.graphics.Rect

/**
 * Font parameters of the layout (em of the base size, scaled by the style) and glyph measuring.
 */
class FontMetrics {

    fun glyph(info: GlyphInfo, style: Int): GlyphMetrics {
        val metrics = measure(info.text, info.charFont ?: defaultFont())
        val factor = sizeFactor(style)
        return GlyphMetrics(Metrics(metrics.width * factor, metrics.height * factor, metrics.depth * factor))
    }

    /** How far a subscript hangs below the bottom of its base. */
    fun dropOf(style: Int): Double = SUBSCRIPT_DROP * sizeFactor(style)

    /** The lowest a superscript sits. */
    fun shiftOf(style: Int): Double = (if (style == 0) 0.413 else 0.363) * sizeFactor(style)

    fun xHeight(style: Int, font: CharFont?): Double {
        return measure("x", font ?: defaultFont()).height * sizeFactor(style)
    }

    /** Subscript drop in display style. */
    fun displayShift(style: Int): Double = 0.247 * sizeFactor(style)

    /** Subscript drop in text style. */
    fun textShift(style: Int): Double = 0.15 * sizeFactor(style)

    /** Subscript drop in script styles. */
    fun scriptShift(style: Int): Double = 0.2 * sizeFactor(style)

    fun ruleThickness(style: Int): Double = 0.04 * sizeFactor(style)

    /** Height of the math axis, where fraction bars and operators are centred. */
    fun axisHeight(style: Int): Double = 0.25 * sizeFactor(style)

    companion object {
        const val SUBSCRIPT_DROP = 0.05
        const val SUPERSCRIPT_RISE = 0.386
        private const val MEASURE_SIZE = 100f

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val cache = HashMap<String, Metrics>()

        @JvmStatic
        fun defaultFont(): CharFont = FontLoader.italic

        /** Size of a style against the base size: text 1, script 0.7, scriptscript 0.5. */
        @JvmStatic
        fun sizeFactor(style: Int): Double = when (style / 2) {
            0, 1 -> 1.0
            2 -> 0.7
            else -> 0.5
        }

        /**
         * Measures text in a font, in em. A text without ink bounds (a space, or where the
         * platform does not measure) gets the x-height.
         */
        @JvmStatic
        fun measure(text: String, font: CharFont): Metrics {
            val key = font.fontId.toString() + ":" + text
            synchronized(paint) {
                cache[key]?.let { return it }
                paint.typeface = font.typeface
                paint.textSize = MEASURE_SIZE
                val width = paint.measureText(text) / MEASURE_SIZE
                val bounds = Rect()
                paint.getTextBounds(text, 0, text.length, bounds)
                val metrics = if (bounds.isEmpty) {
                    Metrics(if (width > 0) width.toDouble() else 0.5 * text.length, if (text.isBlank()) 0.0 else 0.45, 0.0)
                } else {
                    Metrics(width.toDouble(), Math.max(0f, -bounds.top / MEASURE_SIZE).toDouble(), Math.max(0f, bounds.bottom / MEASURE_SIZE).toDouble())
                }
                cache[key] = metrics
                return metrics
            }
        }
    }
}
