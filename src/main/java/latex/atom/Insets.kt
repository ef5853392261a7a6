package latex.atom

/**
 * Margins around a rendered formula, in pixels.
 */
class Insets(var top: Int, var left: Int, var bottom: Int, var right: Int)
