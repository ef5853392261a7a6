package latex.atom

/**
 * The size of one glyph at a style.
 */
class GlyphMetrics(val dimensions: Metrics)
