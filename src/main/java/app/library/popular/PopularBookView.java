package app.library.popular;

/**
 * Page operations for the popular-books screen; a callback is attached through bindCallback.
 */
public interface PopularBookView {
    void bindCallback(PopularBookCallback popularBookCallback);

    void hideContent();

    void setPageIndex(int index);

    void setRefreshing(boolean refreshing);

    void setSelectedPosition(int position);

    void showLoading();
}
