package latex.atom.script

/**
 * Marks an atom that carries a superscript and/or a subscript.
 */
interface Scripted
