/*
 * Names the five element sorts that ElementSizer sizes each in its own way.
 */
package app.html.sizing;

public enum ElementKind {
    COMMON,
    LATEX,
    SLICE,
    CHIP,
    SNAPSHOT;

    ElementKind() {
    }
}
