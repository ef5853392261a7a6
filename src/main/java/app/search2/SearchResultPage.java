/*
 * Two kinds of search result page: home page and no-result page.
 */
package app.search2;

public enum SearchResultPage {
    HOME_PAGE,
    NO_RESULT_PAGE
}
