package app.feed.card;

import androidx.lifecycle.MutableLiveData;

/**
 * Receives the option picked in an item's long-press popup; the callers here cast it to
 * ItemActionCallback before use.
 */
public interface PopupListener {
    /** Whether the popup may open for this item (false on the "all" tab). */
    boolean isNotTabAll();

    /** Handles the picked option. */
    void onItemAction(PopupOption option);

    /** Whether the item's action buttons show; set false while the popup is open. */
    MutableLiveData<Boolean> getVisibleLiveData();
}
