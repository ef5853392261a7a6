package app.html.sizing;

/**
 * These are the kinds of element that parseElement sizes, each with its own branch.
 */
public enum ElementType2 {
    COMMON,
    LATEX,
    SLICE,
    CHIP,
    SNAPSHOT;

    ElementType2() {
    }
}
