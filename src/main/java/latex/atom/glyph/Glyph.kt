package latex.atom.glyph

/**
 * Marks an atom that is a single character; scripts on it are aligned to the left.
 */
interface Glyph
