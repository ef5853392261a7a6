package latex.atom

/**
 * Width, height above and depth below the baseline of a glyph, in em.
 */
class Metrics(val width: Double, val height: Double, val depth: Double)
