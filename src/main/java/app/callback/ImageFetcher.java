/*
 * Marker interface with no members; FormulaImageSpan casts the registered fetcher to
 * QuestionRenderConfig.
 */
package app.callback;

public interface ImageFetcher { }
