/*
 * Shows a small hint view inside a ConstraintLayout just below an anchor view, then hides it
 * again. show() adds the lazily inflated content view invisibly and, once it is laid out, posts
 * showRunnable with a 100 ms delay. HintRunnable mode 1 reveals it and starts the enter animation,
 * ShowAnimationListener then posts hideRunnable for 5 s later, and HintRunnable mode 0 plays the
 * exit animation, whose HideAnimationListener detaches the view. All these helpers share this
 * instance's container, content view and runnables. show() needs the content view to be detached
 * first, since addView rejects a child that already has a parent.
 */
package app.home.recent;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseApplication;

import androidx.core.view.ViewCompat;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;

public final class HintPopup {
    public static final KProperty[] propertyRefs;
    public final ConstraintLayout container;
    public final View anchor;
    /**
     * Inflates the content layout with no parent on first access. LazyThreadSafetyMode.NONE adds
     * no locking, so a first access from several threads at once is not guarded.
     */
    public final Lazy contentLazy;
    /**
     * Scratch buffer for getLocationInWindow, reused in show() for both the container and the
     * anchor.
     */
    public final int[] location;
    public final Runnable hideRunnable;
    public final Runnable showRunnable;
    public final ShowAnimationListener showListener;
    public final HideAnimationListener hideListener;

    static {
        KProperty[] refs = new KProperty[1];
        PropertyReference1Impl contentViewRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HintPopup.class), "contentView", "getContentView()Landroid/view/View;");
        Reflection.property1(contentViewRef);
        refs[0] = contentViewRef;
        propertyRefs = refs;
    }

    public HintPopup(ConstraintLayout container, View anchor) {
        this.container = container;
        this.anchor = anchor;
        final class ContentInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return LayoutInflater.from(HintPopup.this.container.getContext()).inflate(app.homework.solve.R.layout.df, null);
            }

            public ContentInflater() {
                super(0);
            }
        }
        contentLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContentInflater());
        location = new int[2];
        hideRunnable = new HintRunnable(0, this);
        showRunnable = new HintRunnable(1, this);
        showListener = new ShowAnimationListener(this);
        hideListener = new HideAnimationListener(this);
    }

    public final View getContentView() {
        Lazy lazy = contentLazy;
        KProperty property = propertyRefs[0];
        return (View) lazy.getValue();
    }

    public final void show() {
        container.getLocationInWindow(location);
        int[] loc = location;
        // The container's window top is saved here before the same array is overwritten with the
        // anchor's position.
        int containerTop = loc[1];
        anchor.getLocationInWindow(loc);
        int anchorTop = location[1];
        // Converts 56 dp to pixels, rounded to the nearest pixel: at density 3.0 this is 56*3+0.5
        // = 168.5, truncated to 168 px.
        int height = (int) (BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 56 + 0.5F);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, height);
        // Places the hint 0.8 (14.4/18) of the anchor's height below the anchor's top, in
        // container coordinates: anchor top 600, container top 200 and anchor height 90 give 400 +
        // 72 = 472.
        params.topMargin = anchorTop - containerTop + (int) (anchor.getHeight() * 14.4F / 18.0F);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        // Tying both left and right to the parent centres the wrap-content view horizontally.
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        container.addView(getContentView(), params);
        // INVISIBLE keeps the view in the layout pass so it is measured, while mode 1 of
        // HintRunnable makes it VISIBLE as the animation starts.
        getContentView().setVisibility(View.INVISIBLE);
        getContentView().requestLayout();
        View view = getContentView();
        // Start the show animation only once the content view has been laid out
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            view.postDelayed(showRunnable, 100L);
        } else {
            // When the view is not laid out yet, this waits for its first layout change and then
            // unregisters, so the show is posted exactly once.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    view.postDelayed(HintPopup.this.showRunnable, 100L);
                }
            });
        }
    }
}
