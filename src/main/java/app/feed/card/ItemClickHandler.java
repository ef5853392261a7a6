package app.feed.card;

import android.view.View;

import app.feed.presenter.AdapterItem;

/**
 * Handles a tap on a list card: gets the tapped view and the card's item.
 */
public interface ItemClickHandler {
    void onClickHandler(View view, AdapterItem viewItem);
}
