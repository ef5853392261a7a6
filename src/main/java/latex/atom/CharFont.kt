package latex.atom

import android.graphics.Typeface

/**
 * A font of the engine: fontId counts the standard fonts first (see FontLoader), italic selects
 * the slanted face used for letters in math.
 */
class CharFont(val fontId: Int, val typeface: Typeface, val italic: Boolean)
