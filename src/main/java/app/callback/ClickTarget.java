/*
 * Marker interface with no members; FormulaImageSpan casts a non-null click target to
 * SolutionContentBinder.
 */
package app.callback;

public interface ClickTarget { }
