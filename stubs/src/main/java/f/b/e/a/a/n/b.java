/*
 * Stand-in for the maker's impression SDK lifecycle-bound binder, under the short name the code uses (f.b.e.a.a.n.b).
 * Watches a view's on-screen visibility (before each draw, while attached) and tells the callback when it
 * changes; a view bound again drops its earlier binding; with a Lifecycle, watching ends when it is destroyed.
 */
package f.b.e.a.a.n;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import f.b.e.a.a.j;

/** Binds views to visibility callbacks. */
public class b {
    private static final Map<View, Binding> bindings = new WeakHashMap<>();

    private final Lifecycle lifecycle;

    public b() {
        this(null);
    }

    public b(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /** Watches view and tells callback of visibility changes (group and extra are not used). */
    public void a(Object group, View view, j callback, Object extra) {
        if (view == null || callback == null) {
            return;
        }
        Binding old = bindings.remove(view);
        if (old != null) {
            old.unbind();
        }
        Binding binding = new Binding(view, callback);
        bindings.put(view, binding);
        binding.bind(lifecycle);
    }

    private static final class Binding implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener,
            LifecycleEventObserver {
        private final WeakReference<View> viewRef;
        private final j callback;
        private final Rect rect = new Rect();
        private ViewTreeObserver observer;
        private Lifecycle lifecycle;
        private boolean visible;

        Binding(View view, j callback) {
            this.viewRef = new WeakReference<>(view);
            this.callback = callback;
        }

        void bind(Lifecycle lifecycle) {
            View view = viewRef.get();
            if (view == null) {
                return;
            }
            this.lifecycle = lifecycle;
            if (lifecycle != null) {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                lifecycle.addObserver(this);
            }
            view.addOnAttachStateChangeListener(this);
            if (view.isAttachedToWindow()) {
                onViewAttachedToWindow(view);
            }
        }

        void unbind() {
            View view = viewRef.get();
            if (view != null) {
                view.removeOnAttachStateChangeListener(this);
            }
            stopObserving();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }

        private void stopObserving() {
            if (observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
            observer = null;
        }

        private void update(boolean nowVisible) {
            if (nowVisible != visible) {
                visible = nowVisible;
                callback.a(nowVisible);
            }
        }

        @Override
        public boolean onPreDraw() {
            View view = viewRef.get();
            if (view == null) {
                stopObserving();
                return true;
            }
            update(view.isShown() && view.getGlobalVisibleRect(rect) && rect.width() > 0 && rect.height() > 0);
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            stopObserving();
            observer = v.getViewTreeObserver();
            observer.addOnPreDrawListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            stopObserving();
            update(false);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unbind();
                View view = viewRef.get();
                if (view != null) {
                    bindings.remove(view);
                }
            }
        }
    }
}
