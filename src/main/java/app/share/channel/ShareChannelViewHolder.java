/*
 * Binds a share channel item to a row's icon, label and clickable container, and runs the item's
 * onClick when the row is tapped. Views are looked up by id through a per-holder cache. The click
 * listener is built once in the constructor and reads the bound item only when a tap happens.
 * Rebinding therefore changes what a tap does without a new listener, and onDeferredBind clears
 * the item so that a tap does nothing.
 */
package app.share.channel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrozo.business.share.channel.ShareChannelViewItem;
import com.fenrozo.common.uistandard.imageview.PressImageView;

import java.util.HashMap;

import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import tracking.report.EventReporter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.android.extensions.LayoutContainer;

public final class ShareChannelViewHolder extends BaseViewHolder2 implements LayoutContainer {
    /**
     * Maps view ids to found views and is created on first lookup. A lookup that finds nothing
     * stores null, so that id is searched again on the next call.
     */
    public HashMap viewCache;

    @Override
    public View getContainerView() {
        return this.itemView;
    }

    @Override
    public void onDeferredBind() {
        // With item4 cleared, ItemClickAction finds no item and a tap becomes a no-op.
        this.item4 = null;
    }

    @Override
    public void onBindItem(AdapterItem d) {
        // Only ShareChannelViewItem may be bound; any other AdapterItem type throws
        // ClassCastException. A null item leaves the previous binding in place.
        ShareChannelViewItem channelItem = (ShareChannelViewItem) d;
        if (channelItem != null) {
            this.item4 = channelItem;
            PressImageView icon = (PressImageView) findCachedView(R.id.icon);
            if (icon != null) {
                // The value passed to setImageResource must be a drawable resource id.
                icon.setImageResource(channelItem.getChannelId());
            }

            TextView title = (TextView) findCachedView(R.id.ud);
            if (title != null) {
                title.setText(channelItem.getName());
            }

            LinearLayout holder = (LinearLayout) findCachedView(R.id.z3);
            if (holder != null) {
                // The same listener is set on every bind; what it does depends on item4 at tap
                // time.
                holder.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Returns the cached view for the id, or looks it up in itemView and caches it. Returns null
     * when itemView is null.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View containerView = itemView;
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    public final View.OnClickListener clickListener;
    public final View itemView;

    public ShareChannelViewItem item4;

    /**
     * One-argument lambda used as the click handler. It reads item4 when invoked, not when
     * created, and skips items without an onClick.
     */
    class ItemClickAction extends Lambda<Unit> implements Function1<View, Unit> {
        public ItemClickAction() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            ShareChannelViewItem it = item4;
            if (it != null) {
                Function0<Unit> onClick = it.getOnClick();
                if (onClick != null) {
                    Unit unused = onClick.invoke();
                }
            }
            return Unit.INSTANCE;
        }
    }

    public ShareChannelViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        // EventReporter.wrapClick turns the lambda into a View listener once per holder, so every
        // bind shares it.
        this.clickListener = EventReporter.wrapClick(new ItemClickAction());
    }
}
