/*
 * Adds the load-status overlay to a presenter-driven fragment. It builds the StatusController
 * before calling the superclass's onViewCreated. That way the controller already exists when
 * initView, createPresenter, the presenter's onCreate and initAction run. The MessageSink methods
 * and refresh forward to the controller, and the fragment keeps its own id-to-view cache.
 */
package app.base.ui.mvp;

import android.os.Bundle;
import android.view.View;

import com.fenrozo.commonbusiness.context.mvp.AbsPresenter;

import app.base.ui.binding.MessageSink;

import loadstatus.callback.RetryCallback;
import loadstatus.config.DrawableProvider;

import loadstatus.view.StatusController;
import loadstatus.view.StatusRegistry;
import loadstatus.view.StatusTarget;

import java.util.HashMap;

public abstract class BindingPresenterFragment<P extends AbsPresenter<?>> extends BasePresenterFragment<P> implements MessageSink, RetryCallback {
    public StatusTarget binding;
    
    public abstract View getRootView();
    
    public final DrawableProvider getBindingConfig() {
        return null;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getRootView is called before initView runs, so it must return a view that is already in
        // place without initView's work.
        View root = this.getRootView();
        if (root != null) {
            this.binding = StatusRegistry.createController(root, (RetryCallback) this);
            DrawableProvider actions = this.getBindingConfig();
            if (actions != null) {
                StatusTarget $this$apply = this.binding;
                if ($this$apply != null) {
                    StatusTarget it = $this$apply;
                    ((StatusController) it).actions = actions;
                }
            }
        }
        
        // Called last on purpose: presenter setup and initAction can show statuses through binding
        // right away.
        super.onViewCreated(view, savedInstanceState);
    }
    
    public void refresh() {
        StatusTarget it = this.binding;
        if (it != null) {
            ((StatusController) it).restore();
        }
        
    }
    
    /**
     * Each MessageSink method is a no-op when getRootView returned null.
     */
    @Override
    public void showInfo(String message) {
        StatusTarget $this$apply = this.binding;
        if ($this$apply != null) {
            ((StatusController) $this$apply).showNetError(message);
        }
    }
    
    @Override
    public void showError(String message) {
        StatusTarget $this$apply = this.binding;
        if ($this$apply != null) {
            ((StatusController) $this$apply).showLoading(message);
        }
    }
    
    @Override
    public void showTip(String message) {
        StatusTarget $this$apply = this.binding;
        if ($this$apply != null) {
            ((StatusController) $this$apply).showEmpty(message);
        }
    }
    
    @Override
    public void onRetry() {
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView destroys the presenter before this cache is cleared.
        this._$_clearFindViewByIdCache();
    }
    /**
     * Maps a boxed view id to the View found under getView(), filled lazily by
     * _$_findCachedViewById.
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
        
        // A stored null reads back as null, so an id that is not found is looked up again on each
        // call.
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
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
