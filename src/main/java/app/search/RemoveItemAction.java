/*
 * A click lambda bound to one list position: for a non-null view it reports that position to
 * owner.listener.onItemClick. The position is fixed when the action is created, and with no
 * listener the click does nothing.
 */
package app.search;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 将被点击条目的位置回调给监听者
 */
public final class RemoveItemAction extends Lambda implements Function1 {

    public final SuggestionAdapter owner;

    public final int position;

    @Override
    public Object invoke(Object view) {
        if ((View) view != null) {
            HistoryListener itemListener = this.owner.listener;
            if (itemListener != null) {
                int position = this.position;
                itemListener.onItemClick(position);
            }
        }
        return Unit.INSTANCE;
    }

    public RemoveItemAction(SuggestionAdapter owner, int position) {
        super(1);
        this.owner = owner;
        this.position = position;
    }
}
