/*
 * Wraps a toast's context so that the window manager reached through its application context is a
 * guarded proxy. getApplicationContext builds one ApplicationContextWrapper on first use. Its
 * getSystemService replaces the "window" service with a SafeWindowManager, and other service names
 * pass through unchanged. The proxy forwards each call to the real manager and skips it when that
 * manager is null. In addView, a BadTokenException is reported to listener with the stored toast,
 * and any other throwable is dropped, so adding the view never throws.
 */
package app.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Context for toasts whose application context hands out a WindowManager
 * that reports a rejected window token to the listener instead of crashing.
 */
public final class SafeToastContext extends ContextWrapper {
    /**
     * Optional; when null, a rejected window token is swallowed without any report.
     */
    public ToastListener listener;
    public final Toast toast;
    /**
     * Lazy, so the wrapper is created on the first getApplicationContext call and the same
     * instance is returned afterwards.
     */
    public final Lazy<ApplicationContextWrapper> appContext$delegate;

    @Override
    public Context getApplicationContext() {
        Lazy<ApplicationContextWrapper> delegate = this.appContext$delegate;
        return (Context) delegate.getValue();
    }

    public SafeToastContext(Context base, Toast toast) {
        super(base);
        this.toast = toast;
        this.appContext$delegate = LazyKt.lazy(() -> new ApplicationContextWrapper(getBaseContext().getApplicationContext()));
    }

    public final class ApplicationContextWrapper extends ContextWrapper {

        public ApplicationContextWrapper(Context context) {
            super(context);
        }

        @Override
        public Object getSystemService(String name) {
            // Only the window service is wrapped; "window" is the value of Context.WINDOW_SERVICE.
            if ("window".equals(name)) {
                Object systemService = getBaseContext().getSystemService(name);
                // A service that is not a WindowManager becomes null, and the proxy then turns
                // every call into a no-op or a null result.
                return new SafeWindowManager((WindowManager) (!(systemService instanceof WindowManager) ? null : systemService));
            }
            return super.getSystemService(name);
        }
    }

    public final class SafeWindowManager implements WindowManager {
        public final WindowManager windowManager;

        public SafeWindowManager(WindowManager windowManager) {
            this.windowManager = windowManager;
        }

        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            try {
                WindowManager windowManager = this.windowManager;
                if (windowManager != null) {
                    windowManager.addView(view, params);
                }
            } catch (WindowManager.BadTokenException e) {
                ToastListener listener = SafeToastContext.this.listener;
                if (listener != null) {
                    listener.onBlocked(SafeToastContext.this.toast);
                }
            } catch (Throwable th) {
                // any other failure while adding the toast window is ignored
            }
        }

        @Override
        public Display getDefaultDisplay() {
            WindowManager windowManager2 = this.windowManager;
            if (windowManager2 != null) {
                return windowManager2.getDefaultDisplay();
            }
            // Callers get null here when the underlying service was not a WindowManager.
            return null;
        }

        @Override
        public void removeView(View view) {
            WindowManager windowManager = this.windowManager;
            if (windowManager != null) {
                windowManager.removeView(view);
            }
        }

        @Override
        public void removeViewImmediate(View view) {
            WindowManager windowManager = this.windowManager;
            if (windowManager != null) {
                windowManager.removeViewImmediate(view);
            }
        }

        @Override
        public void updateViewLayout(View view, ViewGroup.LayoutParams params) {
            WindowManager windowManager = this.windowManager;
            if (windowManager != null) {
                windowManager.updateViewLayout(view, params);
            }
        }

        @Override
        public void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId) {
            WindowManager windowManager = this.windowManager;
            if (windowManager != null) {
                windowManager.requestAppKeyboardShortcuts(receiver, deviceId);
            }
        }

        /**
         * Hidden WindowManager member (declared abstract in the platform jar); null when there is no manager.
         */
        public android.graphics.Region getCurrentImeTouchRegion() {
            WindowManager windowManager = this.windowManager;
            return windowManager != null ? windowManager.getCurrentImeTouchRegion() : null;
        }
    }
}
