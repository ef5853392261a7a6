package app.search;

/**
 * Told when a row of the search history list is tapped, by its position.
 */
public interface HistoryListener {
    default void onItemClick(int position) {
    }
}
