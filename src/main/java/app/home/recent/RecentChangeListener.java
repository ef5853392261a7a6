/*
 * Empty marker type; the hub and data source cast every instance to FeedViewModelListener.
 */
package app.home.recent;

public interface RecentChangeListener {
}
