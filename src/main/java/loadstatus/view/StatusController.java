/*
 * Pairs a target view with a StatusView inserted beside it and switches between the two. The
 * constructor checks the parent, inserts the hidden status view and copies the state-to-class and
 * class-to-renderer maps. Each show method resolves a state to a renderer class, then that class
 * to a renderer, hands the renderer to the status view and hides the target; restore reverses
 * this.
 */
package loadstatus.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import loadstatus.callback.RetryCallback;
import loadstatus.image.DefaultStatusImageProvider;
import loadstatus.image.StatusImageProvider;

public final class StatusController implements StatusTarget, StatusView.OnDetachedListener {
    public final View targetView;
    /**
     * Keyed by renderer class, so registering a second renderer of the same class replaces the
     * first.
     */
    public final HashMap<Class<? extends BaseStatusRenderer>,BaseStatusRenderer> renderers = new HashMap<>();
    public final HashMap<LoadState,Class<? extends BaseStatusRenderer>> classByStatus = new HashMap<>();
    /**
     * StatusBinder reads error and network-error images through DefaultStatusImageProvider, so a
     * replacement provider must be of that type for those states.
     */
    public StatusImageProvider actions = new DefaultStatusImageProvider();;

    public StatusView statusView;

    /**
     * StatusView sets this to null on detach, and layouts inflated after that get a listener with
     * no callback.
     */
    public RetryCallback retryListener;
    /**
     * Needs statusView from the constructor; GONE removes the status view from layout, so it takes
     * no space.
     */
    public void restore() {
        statusView.hide();
        targetView.setVisibility(View.VISIBLE);
    }

    public final Class<? extends BaseStatusRenderer> getStatusClass(LoadState status) {
        Class clzz = this.classByStatus.get(status);
        // An unregistered state throws here, before any view changes.
        if (clzz == null) {
            throw new IllegalArgumentException("you must register LoadStatus in Application");
        } else {
            return clzz;
        }
    }

    public boolean isLinearLayout;

    /**
     * Changes only this controller's copied maps, not the shared registry.
     */
    public final void register(LoadState status, BaseStatusRenderer renderer) {
        this.classByStatus.put(status, renderer.getClass());
        this.renderers.put(renderer.getClass(), renderer);
    }

    public final void showStatus(Class<? extends BaseStatusRenderer> clz, String message, LoadState state) {
        BaseStatusRenderer status = this.renderers.get(clz);
        // With no renderer for the class nothing is shown, yet the target is still hidden below.
        if (status != null) {
            this.statusView.showStatus(status, message, this.actions, state, this.retryListener);
        }
        // In a LinearLayout the status view follows the target, so the target must be GONE for it
        // to move up; other parents use INVISIBLE, which keeps the target's space.
        if (this.isLinearLayout) {
            this.targetView.setVisibility(View.GONE);
        } else {
            this.targetView.setVisibility(View.INVISIBLE);
        }
    }


    public void showLoading(String message) {
        this.showStatus(this.getStatusClass(LoadState.LOADING), message,LoadState.LOADING);
    }


    public void showNetError(String message) {
        this.showStatus(this.getStatusClass(LoadState.NET_ERROR), message,LoadState.NET_ERROR);

    }

    public void showEmpty(String message) {
        this.showStatus(this.getStatusClass(LoadState.EMPTY), message,LoadState.EMPTY);

    }

    public StatusController(View targetView, RetryCallback retryListener, HashMap<LoadState, Class<? extends BaseStatusRenderer>> classByStatus, HashMap<Class<? extends BaseStatusRenderer>, BaseStatusRenderer> renderers) {
        this.targetView = targetView;
        this.retryListener = retryListener;
        this.classByStatus.putAll(classByStatus);
        this.renderers.putAll(renderers);
        ViewGroup group;
        ViewParent parent = targetView.getParent();
        if (parent instanceof ViewGroup){
            group = (ViewGroup)parent;
        }else {
            group = null;
        }
        // The status view is added to the target's parent, so a target with no parent is rejected.
        if (group == null) {
            throw new IllegalArgumentException("targetView must has parent");
        } else {
            // ScrollView and NestedScrollView accept only one child, so the status view could not
            // be added beside the target.
            boolean isScrollView = group instanceof ScrollView || group instanceof NestedScrollView;
            if (isScrollView) {
                throw new IllegalArgumentException("not support ScrollView");
            } else {
                FrameLayout existingView = this.statusView;
                // statusView is still null during construction, so this branch always runs here.
                if (existingView == null || existingView.getParent() == null) {
                    Context context = group.getContext();
                    ViewGroup parentGroup = group;
                    int targetIndex = 0;
                    int childCount = parentGroup.getChildCount();

                    for (int i = 0; i < childCount; ++i) {
                        if (Intrinsics.areEqual(parentGroup.getChildAt(i), targetView)) {
                            targetIndex = i;
                            break;
                        }
                    }

                    // the status view is inserted right after the target view, with its layout params
                    this.statusView = new StatusView(context);
                    this.statusView.setOnDetachedListener(this);
                    ViewGroup.LayoutParams layoutParams = this.targetView.getLayoutParams();
                    StatusView newStatusView = this.statusView;
                    newStatusView.setVisibility(View.GONE);
                    // The same layout params lay it over the target in a FrameLayout and right
                    // after it in a LinearLayout.
                    group.addView(this.statusView, targetIndex + 1, layoutParams);
                    if (group instanceof LinearLayout) {
                        this.isLinearLayout = true;
                    } else {
                        this.isLinearLayout = false;
                    }
                }

            }
        }
    }

}
