/*
 * View holder that binds like BaseViewHolder2 and also records the class of the first non-null
 * item it binds.
 */
package app.feed.holder;

import android.view.View;

import app.feed.presenter.AdapterItem;

import java.util.List;

public abstract class AutoBindViewHolder<T extends AdapterItem, C> extends BaseViewHolder2<T> {
    public Class<?> itemClass;

    public AutoBindViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(T t, List<Object> list) {
        this.pendingBind = true;
        this.item = t;
        onBindItemWithPayloads(t, list);
        // Set once, after the bind hook has run; later items of other classes leave it unchanged.
        if (this.itemClass == null && t != null) {
            this.itemClass = t.getClass();
        }
    }
}
