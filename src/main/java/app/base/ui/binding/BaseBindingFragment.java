/*
 * Gives a fragment the same load-status overlay as the binding activity, tied to the fragment's
 * view instead. onViewCreated builds a StatusController from the abstract getRootView. Renderers
 * can then be registered and shown by class, and the MessageSink methods forward to the
 * controller. It also keeps a per-view cache of findViewById results, which onDestroyView clears
 * so views from a destroyed hierarchy are not handed out.
 */
package app.base.ui.binding;

import android.os.Bundle;
import android.view.View;

import app.base.page.BaseFragment;

import loadstatus.callback.RetryCallback;
import loadstatus.config.DrawableProvider;

import loadstatus.view.BaseStatusRenderer;
import loadstatus.view.LoadState;
import loadstatus.view.StatusController;
import loadstatus.view.StatusRegistry;
import loadstatus.view.StatusTarget;

import java.util.HashMap;

public abstract class BaseBindingFragment extends BaseFragment implements MessageSink, RetryCallback {
    
    public final StatusTarget getBinding() {
        return this.binding;
    }
    
    /**
     * Null before onViewCreated and when getRootView returns null; the methods that call into it
     * check for null first.
     */
    public StatusTarget binding;

    /** The status controller built in onViewCreated; null before the view exists. */
    public final StatusController getStatusController() {
        return (StatusController) this.binding;
    }
    
    public abstract View getRootView();
    
    /**
     * The key is autoItem.getClass(), so a LoadingItem goes under LoadingItem.class, the same kind
     * of class value addItemOfType takes. Ignored while no controller exists.
     */
    public void registerItem(BaseStatusRenderer autoItem) {
        if (this.binding != null) {
            ((StatusController) this.binding).renderers.put(autoItem.getClass(), autoItem);
        }
    }
    
    /**
     * No-op before onViewCreated or with a null root view, so a status requested too early is
     * lost.
     */
    public void addItemOfType(Class<? extends BaseStatusRenderer> type, String message) {
        if (this.binding != null) {
            ((StatusController) this.binding).showStatus(type, message, LoadState.CUSTOM);
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseBindingFragment $this$apply = this;
        View root = $this$apply.getRootView();
        if (root != null) {
            // The fragment is the RetryCallback, so onRetry is the hook a subclass overrides.
            $this$apply.binding = StatusRegistry.createController(root, (RetryCallback) $this$apply);
            DrawableProvider actions = $this$apply.getBindingConfig();
            if (actions != null) {
                StatusTarget binding = $this$apply.binding;
                if (binding != null) {
                    ((StatusController) binding).actions = actions;
                }
            }
        }
    }
    
    public DrawableProvider getBindingConfig() {
        return null;
    }

    /**
     * Loads the page's data; subclasses with a list to fill override it. The base loads nothing.
     */
    public void loadData() {
    }
    
    @Override
    public void showInfo(String message) {
        StatusTarget binding = this.binding;
        if (binding != null) {
            ((StatusController) binding).showNetError(message);
        }
    }
    
    @Override
    public void showError(String message) {
        StatusTarget binding = this.binding;
        if (binding != null) {
            ((StatusController) binding).showLoading(message);
        }
    }
    
    @Override
    public void showTip(String message) {
        StatusTarget binding = this.binding;
        if (binding != null) {
            ((StatusController) binding).showEmpty(message);
        }
    }
    
    @Override
    public void onRetry() {
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here matters because a view built later would otherwise be served views cached
        // from the old hierarchy.
        this._$_clearFindViewByIdCache();
    }

    public void refresh() {
        var binding = this.binding;
        if (binding != null) {
            ((StatusController) binding).restore();
        }
    }
    /**
     * Maps a view id, boxed as an Integer, to the View found under getView(); it is created lazily
     * on the first lookup.
     */
    public HashMap viewCache;
    
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
        
    }
    
    @Override
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        // A stored null, meaning the id was not found, reads back as null too, so a missing id is
        // searched again on every call.
        View cached = (View) this.viewCache.get(id);
        
        if (cached == null) {
            View root = this.getView();
            // Without a view there is nothing to search, so the method returns null and caches
            // nothing.
            if (root == null) {
                return null;
            }
            
            View found = root.findViewById(id);
            this.viewCache.put(id, found);
            cached = found;
        }
        
        return cached;
    }
}
