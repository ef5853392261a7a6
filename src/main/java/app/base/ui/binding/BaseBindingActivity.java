/*
 * Gives an activity an optional load-status overlay. onCreate asks getRootView for a view, wraps
 * it in a StatusController from StatusRegistry, and attaches any DrawableProvider from
 * getBindingConfig. The MessageSink methods and refresh then forward to that controller. With the
 * default null root no controller is built, so every forwarding call is skipped.
 */
package app.base.ui.binding;

import android.os.Bundle;
import android.view.View;

import app.base.page.BaseActivity;

import loadstatus.callback.RetryCallback;
import loadstatus.config.DrawableProvider;

import loadstatus.view.StatusController;
import loadstatus.view.StatusRegistry;
import loadstatus.view.StatusTarget;

public abstract class BaseBindingActivity extends BaseActivity implements MessageSink, RetryCallback {

    public final StatusTarget getBinding() {
        return this.binding;
    }

    /**
     * Null until onCreate builds a controller, and stays null when getRootView returns null; every
     * method below that uses it checks for that first.
     */
    public StatusTarget binding;

    public View getRootView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root;
        root = this.getRootView();
        if (root != null) {
            // The activity itself is passed as the RetryCallback, so onRetry, empty here, is the
            // hook a subclass overrides to react to retries.
            this.binding = StatusRegistry.createController(root, this);
            DrawableProvider actions = this.getBindingConfig();
            if (actions != null) {
                StatusTarget binding = this.binding;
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
     * Reloads the page's data; pages that load data override it. Does nothing by default.
     */
    public void refreshData() {
    }

    /**
     * Does nothing when no controller exists, for example before onCreate or with the default null
     * root view.
     */
    public void refresh() {
        StatusTarget binding = this.binding;
        if (binding != null) {
            ((StatusController) binding).restore();
        }
    }

    /**
     * A message sent before onCreate, or with no root view, is dropped without error.
     */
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
}
