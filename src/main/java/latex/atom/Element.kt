package latex.atom

/**
 * Something on the parser's stack that takes the atoms parsed after it: a group, or a command
 * collecting its arguments.
 */
interface Element {
    /** Hands over the row collected so far and starts a new one; null when it keeps none. */
    fun flushRow(context: TexParser): RowAtom?

    /** Takes the next parsed atom. */
    fun add(context: TexParser?, atom: Atom?)

    fun isEnvironment(): Boolean

    /** Takes the last atom it holds off and returns it (the base of a script), or null. */
    fun previousAtom(): Atom?

    /** Called when met; true keeps it on the stack to take the following atoms. */
    fun start(context: TexParser?): Boolean

    /** Whether a closing brace may end it. */
    fun isClosable(): Boolean

    /** Ends it at a closing brace or the end of the text; false when it can't end there. */
    fun close(context: TexParser): Boolean

    fun reset(context: TexParser)

    fun hasArguments(): Boolean

    fun cleanup(context: TexParser)

    fun isSeparator(): Boolean
}
