/*
 * Base view holder for adapter items that carry a content module.
 */
package app.learn.maintab.conceptvideo;

import android.view.View;

import app.feed.holder.BaseViewHolder2;

public abstract class ItemHolder<T extends ContentItem> extends BaseViewHolder2<T> {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
