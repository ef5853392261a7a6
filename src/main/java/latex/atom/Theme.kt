package latex.atom

import android.graphics.Color
import app.render.ColorValue

/**
 * Colours formulas are drawn in when the view gives none.
 */
class Theme(val defaultColor: ColorValue) {
    companion object {
        @JvmField
        val defaults = Theme(ColorValue(Color.BLACK))

        /** The theme of the render flags: light text in dark mode. */
        @JvmStatic
        fun of(flags: Int): Theme =
            if (flags and RenderFlags.darkFlag != 0) Theme(ColorValue(Color.WHITE)) else defaults
    }
}
