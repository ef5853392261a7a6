/*
 * Static view helpers: press effects that scale or dim a view while it is touched, click wiring
 * with optional haptic feedback, and collapsing app bar setup that posts AppBarFadeSetup or
 * AppBarCollapseSetup to run on the UI thread. It also covers dp and sp conversion, screen and
 * status bar sizes, size and margin edits with a keep value, and ripple backgrounds. Overloads
 * that take a mask apply defaults for the arguments whose bits are set and then call the full
 * form, and several methods only forward to another helper.
 */
package app.view.effect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.anim.bezier.BezierInterpolator;
import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.keyboard.TouchDelegateHelper;

import com.bytedance.common.utility.Logger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    public static final void bounceOnPress(final View view, final OnClickListener listener) {
        // The touch listener only animates scale and returns false, so the event still reaches the
        // view and the click listener set below fires as usual.
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    Logger.d("bounceWhenPressed", "ACTION_DOWN");
                    // Shrinks to 98%; release or cancel animates it back to full size.
                    ViewUtils.scaleTo(view, 0.98f);
                } else if (action == MotionEvent.ACTION_UP ||
                        action == MotionEvent.ACTION_CANCEL) {
                    Logger.d("bounceWhenPressed", "ACTION_UP or ACTION_CANCEL");
                    resetScale(view);
                }

                return false;
            }
        });
        
        // The click goes through EventReporter.wrapClickListener; with a null listener the click
        // does nothing beyond that wrapper.
        view.setOnClickListener(EventReporter.wrapClickListener(new Function1() {
            @Override
            public Object invoke(Object p1) {
                OnClickListener l = listener;
                if (l != null) {
                    // The listener gets the bound view, not the argument the wrapper passes.
                    l.onClick(view);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    public static final void bounceOnPressWithHaptic(final View view,
            final OnClickListener listener) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                if (action == MotionEvent.ACTION_DOWN) {
                    Logger.d("bounceWhenPressed", "ACTION_DOWN");
                    // A deeper press than bounceOnPress: 95% instead of 98%.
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
                // Haptic feedback plays after the listener, and also when the listener is null.
                view.performHapticFeedback(0);
                return Unit.INSTANCE;
            }
        }));
    }

    public static final TouchDelegateHelper findAncestor(View view, Integer generation) {
        // A null generation or one below 1 builds the helper for the view alone. Otherwise the
        // code walks up that many parents, so 2 reaches the grandparent, and builds the helper for
        // the view and that ancestor.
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
        // A null isDark counts as false because areEqual(null, true) is false, so only an explicit
        // true picks the dark ripple color.
        if (Intrinsics.areEqual(isDark, true)) {
            // Both ripple colors are resolved from the application context, not from a view's
            // context.
            colors = ColorStateList.valueOf(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.bl));
            return new RippleDrawable(colors, drawable, null);
        }

        colors = ColorStateList.valueOf(ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.bs));
        return new RippleDrawable(colors, drawable, null);
    }

    public static TouchDelegateHelper findAncestor(View view, Integer generation, int mask) {
        // Bit value 1 drops the caller's generation, giving the single-view helper.
        if ((mask & 1) != 0) {
            generation = null;
        }
        return findAncestor(view, generation);
    }

    public static final void pulse(View view) {
        // The pivot is set in a posted runnable so width and height are read after layout; the
        // animation itself starts at once.
        view.post(new Runnable() {
            @Override
            public final void run() {
                view.setPivotX((float) view.getWidth() / 2.0f);
                view.setPivotY((float) view.getHeight() / 2.0f);
            }
        });

        // One cycle goes from 1 to 0.85 and back to 1 over 1500 ms and restarts forever (-1 is
        // ValueAnimator.INFINITE). The animator is not returned to the caller.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 0.85f, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 0.85f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setDuration(1500L);
        animator.setRepeatCount(-1);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new BezierInterpolator(0.42, 0.0, 0.58, 1.0));
        animator.start();
    }

    public static final void scaleTo(View view, float scale) {
        // A null view is a no-op.
        if (view == null) return;
        // Snaps to full size first, so each press starts from 1 even if a reset animation was
        // midway, and then cancels that animation.
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.animate().cancel();
        // Runs for 300 ms with no start delay, shrinking from 1 to the given scale.
        view.animate().scaleX(scale).scaleY(scale)
                .setInterpolator(new BezierInterpolator(0.42, 0.0, 0.58, 1.0))
                .setDuration(300L).setStartDelay(0L).start();
    }

    public static final void setAlphaOnPress(final View view, final OnClickListener listener) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public final boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();

                float alpha;
                // Down dims the view to 0.5, up or cancel restores 1, and other actions such as
                // MOVE leave alpha unchanged; returning false lets the click proceed.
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
        // Unlike the bounce helpers, the listener is set directly, without the EventReporter
        // wrapper.
        view.setOnClickListener(listener);
    }

    public static final void syncToolbarHeight(final AppBarLayout appBarLayout,
            final CollapsingToolbarLayout collapsingLayout,
            final CommonToolBar overlayToolbar,
            final CommonToolBar toolbar,
            final List<? extends View> extraViews) {
        // Posting defers AppBarFadeSetup so it reads heights on a later UI thread pass instead of
        // during this call.
        appBarLayout.post(new AppBarFadeSetup(appBarLayout, toolbar, collapsingLayout, extraViews,
                overlayToolbar));
    }

    public static void syncToolbarHeight(AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingLayout, CommonToolBar overlayToolbar,
            CommonToolBar toolbar, List extraViews, int mask) {
        // Bit value 8 drops the passed extra views.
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
        // Same deferral as syncToolbarHeight, but the posted AppBarCollapseSetup also carries a
        // collapse callback and extraOffset.
        appBarLayout.post(new AppBarCollapseSetup(appBarLayout, toolbar, extraViews, extraOffset,
                collapsingLayout, overlayToolbar, onStateChanged));
    }

    public static void fadeToolbarOnScrollWithCallback(AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingLayout, CommonToolBar overlayToolbar,
            CommonToolBar toolbar, List extraViews, Function1 onStateChanged, int extraOffset,
            int mask) {
        // Bits 8, 16 and 32 reset extraViews, onStateChanged and extraOffset to null, null and 0.
        // For example, mask 48 keeps the views but drops the callback and the offset.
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

    public static final void resetScale(View view) {
        if (view == null) return;
        // Animates back to 1 over 300 ms with the same curve as scaleTo, cancelling any scale in
        // progress first.
        view.animate().cancel();
        view.animate().scaleX(1.0f).scaleY(1.0f)
                .setInterpolator(new BezierInterpolator(0.42, 0.0, 0.58, 1.0))
                .setDuration(300L).setStartDelay(0L).start();
    }

    public static final void setTransitionAnims(FragmentTransaction fragmentTransaction) {
        // The arguments are the enter, exit, pop-enter and pop-exit animations, in
        // FragmentTransaction order.
        fragmentTransaction.setCustomAnimations(R.anim.ap, R.anim.as, R.anim.ao, R.anim.at);
    }

    /** Sets the visibility only when it changes; a null view is ignored. */
    public static final void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static final void setViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }

    /** Shows the view (style 0) or hides it (any other style). */
    public static final void applyStyle(View view, int style) {
        // Any nonzero style, such as 1, gives GONE, so the hidden view takes no layout space.
        setVisibility(view, style == 0 ? View.VISIBLE : View.GONE);
    }

    public static final void setClickListener(View view, OnClickListener listener) {
        // A null view is ignored; a null listener clears the click listener.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /** dp to pixels with the context's density. */
    public static final float dpToPx(Context context, float dp) {
        // With density 2, 16 dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Alias of dpToPx, as are dip2Px and toPixels.
     */
    public static final float dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static final float dip2Px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static final float toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** sp to pixels, following the user's font scale. */
    public static final float spToPx(Context context, float sp) {
        // Unlike dpToPx, the result also grows with the font scale: with density 2 and font scale
        // 1.5, 10 sp gives 30 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static final int getScreenWidth(Context context) {
        // Pixels from this context's display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static final int screenHeight(Context context) {
        return getScreenHeight(context);
    }

    /** The screen height; the size callers lay dialogs out against. */
    public static final int getScreenSize(Context context) {
        return getScreenHeight(context);
    }

    /** Height of the system status bar, 0 when the system does not say. */
    public static final int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static final TouchDelegateHelper getTouchHelper(View view, Integer generation) {
        // Same as findAncestor, so a null generation yields the single-view helper.
        return findAncestor(view, generation);
    }

    /** Position of {@code view} inside {@code ancestor}, as {x, y}. */
    public static final int[] getRelativeLocation(View view, View ancestor) {
        int[] viewLocation = new int[2];
        int[] ancestorLocation = new int[2];
        // Both positions are window coordinates, so their difference is the offset. A view at
        // (120, 300) and an ancestor at (20, 100) give {100, 200}.
        view.getLocationInWindow(viewLocation);
        ancestor.getLocationInWindow(ancestorLocation);
        return new int[]{viewLocation[0] - ancestorLocation[0], viewLocation[1] - ancestorLocation[1]};
    }

    /** Width and height of the layout params; -3 keeps a side as it is. */
    public static final void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // With no layout params yet, nothing is changed.
        if (params == null) {
            return;
        }
        // Only -3 is skipped, so MATCH_PARENT (-1) and WRAP_CONTENT (-2) are still applied.
        if (width != KEEP) {
            params.width = width;
        }
        if (height != KEEP) {
            params.height = height;
        }
        // Reassigning the params requests a new layout.
        view.setLayoutParams(params);
    }

    /** Left, top, right and bottom margins; -3 keeps a margin as it is. */
    public static final void updateMargins(View view, int left, int top, int right, int bottom) {
        // Needs MarginLayoutParams; other params or a null view leave the margins unchanged.
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // These are absolute left and right margins, unlike setLayoutSize, which sets start and
        // end and so follows the layout direction.
        params.setMargins(left != KEEP ? left : params.leftMargin, top != KEEP ? top : params.topMargin,
                right != KEEP ? right : params.rightMargin, bottom != KEEP ? bottom : params.bottomMargin);
        view.setLayoutParams(params);
    }

    /** Start, top, end and bottom margins; -3 keeps a margin as it is. */
    public static final void setLayoutSize(View view, int start, int top, int end, int bottom) {
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Each side is written only when it is not KEEP, so (8, -3, 8, -3) changes start and end
        // only.
        if (start != KEEP) {
            params.setMarginStart(start);
        }
        if (top != KEEP) {
            params.topMargin = top;
        }
        if (end != KEEP) {
            params.setMarginEnd(end);
        }
        if (bottom != KEEP) {
            params.bottomMargin = bottom;
        }
        view.setLayoutParams(params);
    }

    public static Drawable rippleBackground(Drawable drawable) {
        // Mask 1 means isDark was not given, so the light ripple color is used.
        return rippleBackground(drawable, null, 1);
    }

    public static void setupCollapsingToolbar(AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingLayout, CommonToolBar overlayToolbar,
            CommonToolBar toolbar, List extraViews, int mask) {
        // Forwards to the mask overload, so bit value 8 still drops extraViews.
        syncToolbarHeight(appBarLayout, collapsingLayout, overlayToolbar, toolbar, extraViews, mask);
    }

    public static void fadeToolbarOnScrollWithCallback(AppBarLayout appBarLayout,
            CollapsingToolbarLayout collapsingLayout, CommonToolBar overlayToolbar,
            CommonToolBar toolbar, List<? extends View> extraViews, Function1<? super Boolean, Unit> onStateChanged) {
        // extraOffset defaults to 0 here.
        fadeToolbarOnScrollWithCallback(appBarLayout, collapsingLayout, overlayToolbar, toolbar,
                extraViews, onStateChanged, 0);
    }

    public static final void setupTransaction(FragmentTransaction fragmentTransaction) {
        setTransitionAnims(fragmentTransaction);
    }

    /** Size or margin value that leaves the current one in place. */
    private static final int KEEP = -3;
}
