/*
 * Base RecyclerView holder that stores the bound item and routes binding through a chain of
 * overridable hooks. bind(item, payloads) calls onBindItemWithPayloads, which by default calls
 * onBindItem, which calls bind(item), so a subclass overrides whichever level it needs. The item
 * is also treated as a BaseComponent: the attach, detach and recycle callbacks attach or detach
 * its view. A pendingBind flag raised on each bind lets dispatchPendingBind run onDeferredBind
 * once afterwards.
 */
package app.feed.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.component.BaseComponent;
import app.feed.component.ComponentCallback;
import app.feed.component.ComponentListener;
import app.feed.presenter.AdapterItem;

import java.util.List;
import java.util.Map;
import kotlinx.android.extensions.LayoutContainer;

public abstract class BaseViewHolder2<T extends AdapterItem> extends RecyclerView.ViewHolder implements LayoutContainer, ComponentCallback, ComponentListener {
    /**
     * Field initializers run after the RecyclerView.ViewHolder constructor, so itemView is already
     * set here.
     */
    public final Context context = this.itemView.getContext();
    public Map<Class<?>, ? extends Object> extras;
    public T item;
    public boolean pendingBind;

    public BaseViewHolder2(View view) {
        super(view);
    }

    public View getView() {
        return this.itemView;
    }

    // Container view of this holder.
    @Override
    public View getContainerView() {
        return this.itemView;
    }

    /**
     * The position argument is ignored. Unlike bind, this sets no pendingBind and calls no bind
     * hooks, but it also calls onCreate on the component.
     */
    public final void bindItem(int i, T t, List<Object> list) {
        this.item = t;
        BaseComponent baseComponent = this.item;
        if (baseComponent != null) {
            // The view is attached only when isAttached() returns true; otherwise the component is
            // left untouched.
            if (!baseComponent.isAttached()) {
                baseComponent = null;
            }
            if (baseComponent != null) {
                baseComponent.attachView(this.itemView);
                baseComponent.onCreate();
            }
        }
    }

    public final void onAttachToGroup(ViewGroup viewGroup) {
    }

    public void onBindItem(T t) {
        bind(t);
    }

    /**
     * Binds the item alone; holders that need no payloads override this instead of onBindItem.
     */
    public void bind(T t) {
    }

    public void onBindItemWithPayloads(T t, List<Object> list) {
        onBindItem(t);
    }

    public final void setExtras(Map<Class<?>, ? extends Object> map) {
        this.extras = map;
    }

    public void onDetach() {
        BaseComponent baseComponent = this.item;
        if (baseComponent != null) {
            if (!baseComponent.isAttached()) {
                baseComponent = null;
            }
            if (baseComponent != null) {
                baseComponent.detachView();
            }
        }
    }

    /**
     * pendingBind is raised before the hook runs, so a later dispatchPendingBind, even one made
     * from inside the hook, sees it.
     */
    public void bind(T t, List<Object> list) {
        this.pendingBind = true;
        this.item = t;
        onBindItemWithPayloads(t, list);
    }

    public void onAttach() {
        BaseComponent baseComponent = this.item;
        if (baseComponent != null) {
            if (!baseComponent.isAttached()) {
                baseComponent = null;
            }
            if (baseComponent != null) {
                baseComponent.attachView(this.itemView);
            }
        }
    }

    public void onDeferredBind() {
    }

    public void onRecycle() {
        BaseComponent baseComponent = this.item;
        if (baseComponent != null) {
            if (!baseComponent.isAttached()) {
                baseComponent = null;
            }
            if (baseComponent != null) {
                baseComponent.detachView();
            }
        }
    }

    /**
     * The flag is cleared before onDeferredBind runs, so a repeated dispatch, or one made from
     * within the hook, does nothing until the next bind.
     */
    public final void dispatchPendingBind() {
        if (this.pendingBind) {
            this.pendingBind = false;
            onDeferredBind();
        }
    }
}
