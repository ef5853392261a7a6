/*
 * Two page kinds whose ordinals tag the tabs and fill the page_type argument.
 */
package app.ugc.qa;

public enum PageType {
    QUESTION,
    ANSWER
}
