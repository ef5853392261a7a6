/*
 * Generic view holder base whose bound item type must carry a master video detail response.
 */
package app.masterclass.view;

import android.view.View;

import app.feed.holder.BaseViewHolder2;

public abstract class BaseMasterViewHolder<T extends BaseMasterVideoItem> extends BaseViewHolder2<T> {
    public BaseMasterViewHolder(View view) {
        super(view);
    }
}
