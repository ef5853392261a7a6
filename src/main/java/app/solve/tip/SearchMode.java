/*
 * Two search modes; fromIndex maps 1 to SEARCH_PAGE and every other int, including 0 and
 * negatives, to SEARCH_QUESTION.
 */
package app.solve.tip;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SearchMode {
    SEARCH_QUESTION,
    SEARCH_PAGE;
    
    public static final Factory factory = new Factory(null);

    public static final class Factory {
        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final SearchMode fromIndex(int index) {
            return index != 0 ? index != 1 ? SearchMode.SEARCH_QUESTION : SearchMode.SEARCH_PAGE : SearchMode.SEARCH_QUESTION;
        }
    }
}
