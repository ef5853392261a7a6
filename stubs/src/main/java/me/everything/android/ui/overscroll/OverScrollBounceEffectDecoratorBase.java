/*
 * Stand-in for overscroll-decor (not served by any registry here): me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase.
 * Dragging past either end moves the view along (damped by the drag ratios); on release it bounces
 * back. States: 0 idle, 1 dragging at the start side, 2 dragging at the end side, 3 bouncing back.
 */
package me.everything.android.ui.overscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/** Touch-driven over-scroll with bounce-back, reporting state changes and offsets to listeners. */
public abstract class OverScrollBounceEffectDecoratorBase implements IOverScrollDecor, View.OnTouchListener {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAG_START_SIDE = 1;
    public static final int STATE_DRAG_END_SIDE = 2;
    public static final int STATE_BOUNCE_BACK = 3;

    /**
     * Fixed at 400 ms in this stub, unlike the library, where the bounce-back time grows with the
     * offset.
     */
    private static final long BOUNCE_BACK_MS = 400L;

    protected final IOverScrollDecoratorAdapter adapter;
    private final float touchDragRatioFwd;
    private final float touchDragRatioBck;
    private final float decelerateFactor;
    public IOverScrollStateListener mStateListener;
    public IOverScrollUpdateListener mUpdateListener;
    private int state = STATE_IDLE;
    private float offset;
    private float lastTouch;
    private boolean tracking;

    protected OverScrollBounceEffectDecoratorBase(IOverScrollDecoratorAdapter adapter, float touchDragRatioFwd,
                                                  float touchDragRatioBck, float decelerateFactor) {
        this.adapter = adapter;
        this.touchDragRatioFwd = touchDragRatioFwd;
        this.touchDragRatioBck = touchDragRatioBck;
        this.decelerateFactor = decelerateFactor;
        adapter.getView().setOnTouchListener(this);
        adapter.getView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public View getView() {
        return adapter.getView();
    }

    /** Sets the listener told of each drag and bounce state change. */
    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        mStateListener = listener;
    }

    /** Sets the listener told of each over-scroll offset. */
    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        mUpdateListener = listener;
    }

    /** The touch coordinate along the scroll axis. */
    protected abstract float axisPosition(MotionEvent event);

    /** Moves the view by the offset along the scroll axis. */
    protected abstract void translate(View view, float offset);

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouch = axisPosition(event);
                tracking = true;
                return false;
            case MotionEvent.ACTION_MOVE: {
                float position = axisPosition(event);
                float delta = tracking ? position - lastTouch : 0f;
                lastTouch = position;
                tracking = true;
                // Here a move during bounce-back can grab the view for a new drag, while the
                // library ignores touches until the bounce-back ends.
                if (state == STATE_IDLE || state == STATE_BOUNCE_BACK) {
                    if (delta > 0 && adapter.isInAbsoluteStart()) {
                        v.animate().cancel();
                        setState(STATE_DRAG_START_SIDE);
                    } else if (delta < 0 && adapter.isInAbsoluteEnd()) {
                        v.animate().cancel();
                        setState(STATE_DRAG_END_SIDE);
                    } else {
                        return false;
                    }
                }
                boolean away = state == STATE_DRAG_START_SIDE ? delta > 0 : delta < 0;
                float next = offset + delta / (away ? touchDragRatioFwd : touchDragRatioBck);
                if (state == STATE_DRAG_START_SIDE && next <= 0 || state == STATE_DRAG_END_SIDE && next >= 0) {
                    update(0f);
                    setState(STATE_IDLE);
                    return false;
                }
                update(next);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (state == STATE_DRAG_START_SIDE || state == STATE_DRAG_END_SIDE) {
                    bounceBack();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void bounceBack() {
        setState(STATE_BOUNCE_BACK);
        ValueAnimator animator = ValueAnimator.ofFloat(offset, 0f);
        animator.setDuration(BOUNCE_BACK_MS);
        // This stub only bounces back and feeds the decelerate factor to the interpolator, so a
        // non-positive factor, such as the library's negative default, becomes 1; the library
        // first slows the view down by the release velocity using that factor.
        animator.setInterpolator(new DecelerateInterpolator(decelerateFactor > 0 ? decelerateFactor : 1f));
        animator.addUpdateListener(a -> {
            if (state == STATE_BOUNCE_BACK) {
                update((Float) a.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (state == STATE_BOUNCE_BACK) {
                    update(0f);
                    setState(STATE_IDLE);
                }
            }
        });
        animator.start();
    }

    private void update(float newOffset) {
        offset = newOffset;
        translate(adapter.getView(), newOffset);
        IOverScrollUpdateListener listener = mUpdateListener;
        if (listener != null) {
            listener.onOverScrollUpdate(this, state, newOffset);
        }
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        IOverScrollStateListener listener = mStateListener;
        if (listener != null) {
            listener.onOverScrollStateChange(this, old, newState);
        }
    }
}
