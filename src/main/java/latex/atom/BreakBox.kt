package latex.atom

/**
 * Marks a place in a row where the formula may be broken into lines. Takes no room.
 */
class BreakBox : Box()
