/*
 * Picks how MutableListAdapter.updateList notifies: PartUpdate diffs the lists and FullUpdate
 * redraws everything.
 */
package app.feed.presenter;

public enum UpdateType {
   PartUpdate,
   FullUpdate;
}
