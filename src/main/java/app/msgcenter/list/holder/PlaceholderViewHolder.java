/*
 * MutableListAdapter subclass whose only code passes null and 1 to the base constructor.
 */
package app.msgcenter.list.holder;

import app.feed.presenter.MutableListAdapter;

public final class PlaceholderViewHolder extends MutableListAdapter {
    public PlaceholderViewHolder() {
        super(null, 1);
    }
}
