/*
 * View contract for binding a callback, loading and refresh state, hiding content, and subject and
 * book clicks.
 */
package app.library.popular;

public interface PopularBookView {
    void bindCallback(PopularBookCallback popularBookCallback);

    void hideContent();

    void onSubjectZenriLioClick(int subject);

    void setRefreshing(boolean refreshing);

    void onBookClick(int position);

    void showLoading();
}
