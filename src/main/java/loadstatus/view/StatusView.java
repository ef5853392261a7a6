/*
 * A FrameLayout that holds one layout per renderer class and shows one at a time. showStatus hides
 * every child, reuses or inflates the renderer's layout, wires its retry click once, then lets the
 * renderer fill it. Leaving the window clears the cache and the controller's retry callback.
 */
package loadstatus.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import loadstatus.callback.RetryCallback;
import loadstatus.image.StatusImageProvider;

public final class StatusView extends FrameLayout {
    public final HashMap<Class<? extends BaseStatusRenderer>,View> viewCache = new HashMap<>();

    public final void setOnDetachedListener(OnDetachedListener onDetachedListener) {
        this.onDetachedListener = onDetachedListener;
    }

    public StatusView(Context context) {
        super(context);
    }

    public OnDetachedListener onDetachedListener;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        OnDetachedListener listener = this.onDetachedListener;
        // The listener interface has no methods, so the controller is reached through a cast to
        // clear its retry callback.
        if (listener != null) {
            ((StatusController)listener).retryListener = null;
        }
        this.viewCache.clear();
    }

    public final void hide() {
        super.setVisibility(View.GONE);
    }

    public final void showStatus(BaseStatusRenderer status, String message, StatusImageProvider actions, LoadState state, RetryCallback retryListener){
        super.setVisibility(View.VISIBLE);
        int childCount = getChildCount();
        for(int i = 0; i < childCount; i++){
            getChildAt(i).setVisibility(View.GONE);
        }
        View viewChild = viewCache.get(status.getClass());
        if (viewChild == null){
            // Inflated without a root, so addView below supplies MATCH_PARENT params.
            viewChild = LayoutInflater.from(this.getContext()).inflate(status.getLayoutId(),null);
            // The click listener is set only here, so a cached layout keeps the callback it was
            // inflated with.
            if (status.isRetryEnabled()){
                View clickView;
                int retryViewId = status.getRetryViewId();
                if(retryViewId != -1){
                    clickView = viewChild.findViewById(retryViewId);
                } else {
                    clickView = viewChild;
                }
                clickView.setOnClickListener(new RetryClickListener(retryListener));
            }
            viewCache.put(status.getClass(), viewChild);
        }

        // A cached layout that is still a child only needs to be shown again.
        if (Intrinsics.areEqual(viewChild.getParent(), this)){
            viewChild.setVisibility(VISIBLE);
        }else {
            this.addView(viewChild, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // A new binder is made each time, so the renderer refills text and image on every show.
        status.render(new StatusBinder(viewChild,state,actions), message);
    }

    public interface OnDetachedListener {
    }
}
