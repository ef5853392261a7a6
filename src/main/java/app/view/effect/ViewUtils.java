package app.view.effect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;

import androidx.core.content.ContextCompat;

import app.anim.bezier.BezierInterpolator;
import app.base.BaseApplication;
import app.event.EventReporter;
import app.homework.solve.R;
import app.keyboard.TouchDelegateHelper;

import com.bytedance.common.utility.Logger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import i2.m.b.z;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    /**
     * Shrinks the view to 98% while pressed and restores it on release or cancel. The listener may
     * be null, leaving only the bounce.
     */
    public static final void bounceOnPress(final View view, final OnClickListener listener) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    Logger.d("bounceWhenPressed", "ACTION_DOWN");
                    ViewUtils.scaleTo(view, 0.98f);
                } else if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_CANCEL) {
                    Logger.d("bounceWhenPressed", "ACTION_UP or ACTION_CANCEL");
                    resetScale(view);
                }

                // Not consuming the touch lets the view still dispatch the click.
                return false;
            }
        });
        
        view.setOnClickListener(EventReporter.wrapClickListener(new Function1() {
            @Override
            public Object invoke(Object p1) {
                OnClickListener l = listener;
                if (l != null) {
                    l.onClick(view);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Works like bounceOnPress with a deeper 95% press, plus haptic feedback after the listener.
     */
    public static final void bounceOnPressWithHaptic(final View view,
            final OnClickListener listener) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    Logger.d("bounceWhenPressed", "ACTION_DOWN");
                    ViewUtils.scaleTo(view, 0.95f);
                } else if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_CANCEL) {
                    Logger.d("bounceWhenPressed", "ACTION_UP or ACTION_CANCEL");
                    ViewUtils.resetScale(view);
                }

                return false;
            }
        });
        
        view.setOnClickListener(EventReporter.wrapClickListener(new Function1() {
            @Override
            public Object invoke(Object p1) {
                OnClickListener l = listener;
                if (l != null) {
                    l.onClick(view);
                }
                // 0 is HapticFeedbackConstants.LONG_PRESS. The feedback runs even when the
                // listener is null.
                view.performHapticFeedback(0);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * A null generation or one below 1 gives the helper for the view alone. Otherwise it walks up
     * that many parents; for example, 2 reaches the grandparent.
     */
    public static final TouchDelegateHelper findAncestor(View view, Integer generation) {
        if (generation == null || generation < 1) {
            return TouchDelegateHelper.getInstance(view);
        }

        View parent = view;
        int i = 0;
        while (i < generation.intValue()) {
            parent = TouchDelegateHelper.getParentView(parent);
            i++;
        }
        return TouchDelegateHelper.getInstance(view, parent);
    }

    // Default-argument form: bit 1 of the mask means isDark was not given.
    public static Drawable rippleBackground(Drawable drawable, Boolean isDark, int mask) {
        if ((mask & 1) != 0) {
            isDark = false;
        }

        ColorStateList colors;
        // Only true selects R.color.bl, so a null isDark also falls to R.color.bs.
        if (Intrinsics.areEqual(isDark, true)) {
            colors = ColorStateList.valueOf(ContextCompat.getColor(BaseApplication.Companion.getInfo(), R.color.bl));
            return new RippleDrawable(colors, drawable, null);
        }

        colors = ColorStateList.valueOf(ContextCompat.getColor(BaseApplication.Companion.getInfo(), R.color.bs));
        // With a null mask layer the ripple is clipped to the content drawable. If the drawable is
        // null too, the ripple is unbounded.
        return new RippleDrawable(colors, drawable, null);
    }

    /**
     * Bit 1 of the mask drops generation, giving the helper for the view itself.
     */
    public static TouchDelegateHelper findAncestor(View view, Integer generation, int mask) {
        if ((mask & 1) != 0) {
            generation = null;
        }
        return findAncestor(view, generation);
    }

    public static final void pulse(View view) {
        // The pivot is set in a post so that width and height are already measured.
        view.post(new Runnable() {
            @Override
            public final void run() {
                view.setPivotX((float) view.getWidth() / 2.0f);
                view.setPivotY((float) view.getHeight() / 2.0f);
            }
        });

        // Each cycle goes 1.0, 0.85, 1.0 over 1500 ms and repeats forever, since -1 is
        // ValueAnimator.INFINITE.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.85f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.85f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setDuration(1500L);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        // This ease-in-out curve is the same one scaleTo and resetScale use.
        animator.setInterpolator(new BezierInterpolator(0.42, 0.0, 0.58, 1.0));
        animator.start();
    }

    /**
     * A null view is ignored. The scale snaps to 1 first, so every press animates from full size
     * to scale over 300 ms, cancelling any running reset.
     */
    public static final void scaleTo(View view, float scale) {
        if (view == null) return;
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.animate().cancel();
        view.animate().scaleX(scale).scaleY(scale)
                .setInterpolator(new BezierInterpolator(0.42, 0.0, 0.58, 1.0))
                .setDuration(300L).setStartDelay(0L).start();
    }

    /**
     * The view is half transparent while pressed and opaque on release or cancel. Other actions
     * leave alpha unchanged and are not consumed.
     */
    public static final void setAlphaOnPress(final View view, final OnClickListener listener) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                float alpha;
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action != MotionEvent.ACTION_UP) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            return false;
                        }
                    }
                    Logger.d("alphaWhenPressed", "ACTION_UP or ACTION_CANCEL");
                    alpha = 1.0f;
                } else {
                    Logger.d("alphaWhenPressed", "ACTION_DOWN");
                    alpha = 0.5f;
                }

                view.setAlpha(alpha);
                return false;
            }
        });
        // The listener is set directly, unlike the bounce helpers, which wrap it through
        // EventReporter.
        view.setOnClickListener(listener);
    }

    public static final void syncToolbarHeight(final AppBarLayout appBarLayout,
            final CollapsingToolbarLayout collapsingLayout,
            final CommonToolBar overlayToolbar,
            final CommonToolBar toolbar,
            final List<? extends View> extraViews) {
        // Posted so that heights are read after layout, because a toolbar height of 0 before
        // layout would give a wrong minimum.
        appBarLayout.post(new AppBarFadeSetup(appBarLayout, toolbar, collapsingLayout, extraViews,
                overlayToolbar));
    }

    public static void syncToolbarHeight(AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingLayout, CommonToolBar overlayToolbar,
            CommonToolBar toolbar, List extraViews, int mask) {
        // Bit 8 of the mask drops extraViews.
        if ((mask & 8) != 0) {
            extraViews = null;
        }

        syncToolbarHeight(appBarLayout, collapsingLayout, overlayToolbar, toolbar, extraViews);
    }

    public static final void fadeToolbarOnScrollWithCallback(final AppBarLayout appBarLayout,
            final CollapsingToolbarLayout collapsingLayout,
            final CommonToolBar overlayToolbar,
            final CommonToolBar toolbar,
            final List<? extends View> extraViews,
            final Function1<? super Boolean, Unit> onStateChanged,
            final int extraOffset) {
        // Posted so that view heights are read after layout.
        appBarLayout.post(new AppBarCollapseSetup(appBarLayout, toolbar, extraViews, extraOffset,
                collapsingLayout, overlayToolbar, onStateChanged));
    }

    public static void fadeToolbarOnScrollWithCallback(AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingLayout, CommonToolBar overlayToolbar,
            CommonToolBar toolbar, List extraViews, Function1 onStateChanged, int extraOffset,
            int mask) {
        // In the mask, bit 8 drops extraViews, bit 16 drops onStateChanged and bit 32 sets
        // extraOffset to 0.
        if ((mask & 8) != 0) {
            extraViews = null;
        }
        if ((mask & 16) != 0) {
            onStateChanged = null;
        }
        if ((mask & 32) != 0) {
            extraOffset = 0;
        }

        fadeToolbarOnScrollWithCallback(appBarLayout, collapsingLayout, overlayToolbar, toolbar,
                extraViews, onStateChanged, extraOffset);
    }

    /**
     * A null view is ignored. Unlike scaleTo there is no snap, so the release animates from the
     * current scale back to 1 over 300 ms.
     */
    public static final void resetScale(View view) {
        if (view == null) return;
        view.animate().cancel();
        view.animate().scaleX(1.0f).scaleY(1.0f)
                .setInterpolator(new BezierInterpolator(0.42, 0.0, 0.58, 1.0))
                .setDuration(300L).setStartDelay(0L).start();
    }

    public static final void setTransitionAnims(z fragmentTransaction) {
        fragmentTransaction.b_4 = R.anim.ap;
        fragmentTransaction.c = R.anim.as;
        fragmentTransaction.d = R.anim.ao;
        fragmentTransaction.e = R.anim.at;
    }
}
