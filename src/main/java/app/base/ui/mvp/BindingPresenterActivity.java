/*
 * Adds the load-status overlay to a presenter-driven activity. The presenter is created and
 * started by the superclass first. Then a StatusController is built around getRootView, and the
 * MessageSink methods and refresh forward to it. With the default null root none of these calls do
 * anything.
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

public abstract class BindingPresenterActivity<P extends AbsPresenter<?>> extends BasePresenterActivity<P> implements MessageSink, RetryCallback {
    public StatusTarget binding;
    
    public View getRootView() {
        return null;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate creates the presenter and runs its onCreate before binding exists, so any
        // message shown during that step is dropped.
        super.onCreate(savedInstanceState);
        BindingPresenterActivity<P> $this$apply = this;
        View root;
        root = $this$apply.getRootView();
        if (root != null) {
            // The activity is the RetryCallback; onRetry is the hook subclasses override.
            $this$apply.binding = StatusRegistry.createController(root, (RetryCallback) $this$apply);
            DrawableProvider actions = $this$apply.getBindingConfig();
            if (actions != null) {
                StatusTarget $this$apply$iv = $this$apply.binding;
                if ($this$apply$iv != null) {
                    StatusTarget it = $this$apply$iv;
                    ((StatusController) it).actions = actions;
                }
            }
        }
        
    }
    
    public final DrawableProvider getBindingConfig() {
        return null;
    }
    
    /**
     * Does nothing unless getRootView supplied a view during onCreate.
     */
    public void refresh() {
        StatusTarget it = this.binding;
        if (it != null) {
            ((StatusController) it).restore();
        }
        
    }
    
    /**
     * Each MessageSink method is a no-op while binding is null.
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
}
