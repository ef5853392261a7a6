/*
 * Adds touch-driven zoom, pan, fling, double-tap snapping and drag- or pinch-to-dismiss on top of
 * a tile image view. Touch events go from onTouchEvent into the two detectors held by
 * TouchGestureHandler. Its listener callbacks call scaleIfNeeded, handleScrollEvent and
 * flingIfNeeded, which change the image by copying the current display matrix, editing the copy
 * and passing it to setImageMatrix. Per-gesture state lives in dismissing, snapping,
 * accumulatedScrollY, pullDownTarget and the PullDownTracker. resetGestureState clears that state
 * when a pointer lifts or the gesture ends, just before restoreDisplay decides whether to dismiss,
 * animate back or re-clamp the image. FlingRunner drives two OverScrollers frame by frame, and
 * restoreDisplay does nothing while a fling, the settle animation in currentAnimator or the
 * double-tap animation in boundsAnimator is running.
 */
package image.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import util.math.ScaleMath;
import androidx.core.view.ViewConfigurationCompat;
import androidx.core.view.ViewCompat;
import image.zoom.gesture.TouchGestureHandler;
import app.matrix.MatrixEvaluator;
import app.matrix.ScaleStrategy;
import preview.page.PreviewActivityCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Zoomable ImageView with animations
 */
public class ZoomableImageView extends TouchTileImageView {

    /**
     * Feeds touch events to its detectors and calls the listener built in initialize. Once its
     * disabled flag is set after a dismiss, onTouchEvent returns false for every event.
     */
    public TouchGestureHandler gestures;
    /**
     * Runs fling and spring-back motion for both axes and translates the image by each frame's
     * delta.
     */
    public FlingRunner flinger;
    /**
     * Vertical drag distance summed while a pull-down drag is active. It is zeroed on the event
     * that activates the drag and passed to the ScaleStrategy to derive scale, alpha and the
     * dismiss decision.
     */
    public float accumulatedScrollY;

    /**
     * Settle animation started by restoreDisplay; it clears itself on end. While it runs, flings
     * and new restores are refused and a double tap ends it early.
     */
    public Animator currentAnimator;
    /**
     * Double-tap zoom animation. While it runs, further double taps and restoreDisplay return
     * early; only cancelAnimations resets it to null.
     */
    public ValueAnimator boundsAnimator;

    /**
     * Paging touch slop in pixels. A drag must move vertically by more than this before
     * PullDownTracker classifies it.
     */
    public float touchSlop;
    public int minFlingVelocity;
    /**
     * 400 dp in pixels (1200 at density 3). It is compared against the fling's vertical velocity
     * when deciding a swipe-to-dismiss.
     */
    public int minFlingDistance;
    /**
     * 25 dp in pixels: the minimum vertical finger travel a swipe needs before it can dismiss.
     */
    public int minFlingThreshold;

    public boolean bounceEdgeEffect;
    public boolean bounceScaleEffect;
    public boolean bounceFlingEffect;
    public boolean scaleToDismissEnabled;
    /**
     * None disables pull-down; Transition only moves the image vertically; TransitionAndScale also
     * shrinks it around the finger.
     */
    public ScaleContext pullDownMode = ScaleContext.None;
    /**
     * Last alpha passed to setImageAlpha, so the alpha animators start from the current value
     * rather than jumping.
     */
    public float imageAlpha = 1f;
    /**
     * Step the image returns to or dismisses from. A non-null value switches handleScrollEvent
     * into pull-down handling for the rest of the gesture.
     */
    public ScaleStrategy pullDownTarget;
    /**
     * True while a pull-down drag is active. It blocks pinch scaling and flings, and
     * restoreDisplay receives it to choose between animating back and re-clamping.
     */
    public boolean dismissing;
    /**
     * Set once a pinch shrinks the image below the matched step's scale. From then on each scale
     * step also updates the background alpha, and flings are refused.
     */
    public boolean snapping;

    /**
     * Focus of the last pinch step. restoreDisplay uses it as the pivot when scaling an
     * over-zoomed image back to the maximum.
     */
    public float focusX;
    public float focusY;
    /**
     * Latches true once any scroll event of the gesture has more than one pointer. After that,
     * drags pan without edge clamping and the parent is never allowed to intercept.
     */
    public boolean multiTouch;
    public PullDownTracker pullDownTracker;

    /**
     * Each constructor calls initialize after the superclass, so the gesture handler and fling
     * runner exist before the first touch.
     */
    public ZoomableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ZoomableImageView(Context context) {
        super(context);
        initialize();
    }


    /**
     * Creates the fling runner, reads system thresholds, creates the tracker and the gesture
     * listener, then sets up scrollbars. The tracker must be created after touchSlop is read
     * because it copies the value.
     */
    private void initialize() {
        flinger = new FlingRunner(getContext());
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        configuration.getScaledMaximumFlingVelocity();
        pullDownTracker = new PullDownTracker(touchSlop, this);
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Dp values are scaled by density, so at density 2 this gives 800 and the next line gives
        // 50 pixels.
        minFlingDistance = (int) (density * 400);
        minFlingThreshold = (int) (density * 25);
        gestures = new TouchGestureHandler(getContext(), new TouchGestureHandler.Listener() {

            // Clears every per-gesture field and returns the tracker to ready, so the next drag is
            // classified from scratch. Start coordinates of 0/0 mean "no start point recorded yet"
            // in captureMotionEvent.
            public final void resetGestureState() {
                multiTouch = false;
                dismissing = false;
                accumulatedScrollY = 0;
                snapping = false;
                focusX = 0;
                focusY = 0;
                pullDownTarget = null;

                pullDownTracker.ready = true;
                pullDownTracker.captured = false;
                pullDownTracker.horizontal = false;
                pullDownTracker.startRawX = pullDownTracker.startRawY = 0f;
                pullDownTracker.transitionTarget = null;
                pullDownTracker.pivotX = pullDownTracker.pivotY = 0.f;
            }

            // A single tap closes the preview by calling the activity's onBackPressed; callback is
            // assumed to be a PreviewActivityCallback.
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (callback != null) {
                    ((PreviewActivityCallback) callback).activity.onBackPressed();
                }
                return true;
            }

            // Takes a snapshot of the gesture state before resetGestureState wipes it.
            // cancelPending then makes onTouchEvent drop the rest of the gesture, so lifting one
            // finger of a pinch ends the whole gesture with the same restore as a full release.
            @Override
            public void onPointerUp(int pointerId) {
                ScaleStrategy pullDownTarget0 = pullDownTarget;
                int accumulated = (int) accumulatedScrollY;
                float lastFocusX = focusX;
                float lastFocusY = focusY;
                // The dismissing flag, not snapping, is what gets passed as restoreDisplay's
                // dismissing argument.
                boolean snapping0 = dismissing;
                resetGestureState();
                gestures.cancelPending = true;
                restoreDisplay(pullDownTarget0, accumulated, snapping0, lastFocusX, lastFocusY);
            }

            // Same snapshot, reset and restore sequence as onPointerUp, but further events of the
            // gesture are not cancelled.
            @Override
            public void onGestureEnd() {
                super.onGestureEnd();
                ScaleStrategy pullDownTarget0 = pullDownTarget;
                int accumulated = (int) accumulatedScrollY;
                float lastFocusX = focusX;
                float lastFocusY = focusY;
                boolean snapping0 = dismissing;
                resetGestureState();
                restoreDisplay(pullDownTarget0, accumulated, snapping0, lastFocusX, lastFocusY);
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                animateToEdges(e.getX(), e.getY());
                return true;
            }

            // Returning false here makes onTouchEvent return false for ACTION_DOWN, so the
            // framework sends no more events of that gesture to the view. This is how touches are
            // refused until the image and its base rect are ready.
            @Override
            public boolean onDown(MotionEvent e) {
                if (!isReadyForAnimation()) {
                    return false;
                }

                if (!isBaseRectReady()) {
                    return false;
                }

                // Stop any running fling
                flinger.forceFinish(true);
                logDebug("onDown");
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Deltas are the total finger travel from the down event to the fling event;
                // flingIfNeeded uses them for the swipe-to-dismiss check.
                float deltaX = e2.getX() - e1.getX();
                float deltaY = e2.getY() - e1.getY();
                flingIfNeeded(velocityX, velocityY, deltaX, deltaY);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (callback != null) {
                    ((PreviewActivityCallback) callback).onImageLongPress();
                }
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Pinching is ignored during a pull-down drag. The focus is stored so
                // restoreDisplay can scale back around the same point.
                if (!dismissing) {
                    focusX = detector.getFocusX();
                    focusY = detector.getFocusY();
                    scaleIfNeeded(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The detector reports distance as previous minus current position, so it is
                // negated to move the image with the finger.
                multiTouch |= e2.getPointerCount() > 1;
                handleScrollEvent(e2, -distanceX, -distanceY);
                RectF rect = getCurrentDisplayRect();
                int left = (int) (rect.left);
                int right = (int) (rect.right);
                // When the left edge is already at or inside the view and the finger moves right
                // (or the right edge is at or inside it and the finger moves left), the parent may
                // intercept again, for example to page. This does not happen once more than one
                // finger has been used.
                if (left >= 0 && -distanceX > 0) {
                    if (!multiTouch) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                if (right <= getWidth() && -distanceX < 0) {
                    if (!multiTouch) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        });

        // add scrollbar
        TypedArray a = getContext().getTheme().obtainStyledAttributes(new int[0]);
        try {
            Method method = View.class.getDeclaredMethod("initializeScrollbars", TypedArray.class);
            method.invoke(this, a);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The TypedArray is recycled on every path, because the reflection exceptions are caught
        // above.
        a.recycle();

    }


    /**
     * Forwards the alpha to the activity's background and records it in imageAlpha for the alpha
     * animators.
     */
    public void setImageAlpha(float alpha) {
        if (null != callback) {
            ((PreviewActivityCallback) callback).activity.applyBackgroundAlpha(alpha);
        }
        imageAlpha = alpha;
    }

    public void setPullDownToDismissStyle(ScaleContext pullDownMode) {
        this.pullDownMode = pullDownMode;
        // Any mode other than None lets PullDownTracker report an active pull-down.
        pullDownTracker.pullDownEnabled = this.pullDownMode != ScaleContext.None;
    }

    /**
     * Fades from the current imageAlpha to 0, routing each frame through setImageAlpha so the
     * activity background follows.
     */
    @Override
    public Animator getAlphaToFullTransparentAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(imageAlpha, 0.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ZoomableImageView.this.setImageAlpha((Float) animation.getAnimatedValue());
            }
        });
        return valueAnimator;
    }

    /**
     * Fades from the current imageAlpha back to 1; both restore paths in restoreDisplay play it
     * alongside the matrix animation.
     */
    @Override
    public Animator getAlphaToOpacityAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(imageAlpha, 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ZoomableImageView.this.setImageAlpha((Float) animation.getAnimatedValue());
            }
        });
        return valueAnimator;
    }

    /**
     * In Transition mode with a known base rect, slides the image vertically off screen instead of
     * the superclass fallback. For an image that fits the view's height, a centre at or below the
     * view centre moves it down; otherwise it moves up. Example: view 0..1000, image 200..800,
     * centre 500 >= 500, so it translates by 1000 - 200 = 800 and the top lands at the bottom
     * edge.
     */
    @Override
    public ValueAnimator getDefaultDisappearFallbackAnimator() {
        if (pullDownMode != ScaleContext.Transition || getBaseOriginDisplayRect() == null) {
            return super.getDefaultDisappearFallbackAnimator();
        }

        Matrix matrix = getCurrentDisplayMatrix();
        final RectF currentRect = getCurrentDisplayRect();
        final RectF viewRect = getViewRect();

        if (currentRect.height() <= viewRect.height()) {
            if (currentRect.centerY() >= viewRect.centerY()) {
                matrix.postTranslate(0, viewRect.bottom - currentRect.top);
            } else {
                matrix.postTranslate(0,  viewRect.top - currentRect.bottom);
            }
        } else { // the longer image (the true height larger)
            // For an image taller than the view: if the top is on screen it exits downward; if the
            // bottom is above the view's bottom it exits upward; if both edges overhang it exits
            // downward.
            if (currentRect.top >= 0) { // top edge cross to screen's bottom
                matrix.postTranslate(0, viewRect.bottom - currentRect.top);
            } else if (currentRect.bottom < viewRect.bottom) { // bottom edge cross to screen's top
                matrix.postTranslate(0, viewRect.top - currentRect.bottom);
            } else { // No edge cross screen
                matrix.postTranslate(0, viewRect.bottom - currentRect.top);
            }
        }
        // Animates from a snapshot of the current matrix to the translated one. setImageMatrix
        // receives a new Matrix each frame instead of the animated value itself.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new MatrixEvaluator(),
                new Matrix(getCurrentDisplayMatrix()),
                matrix);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Matrix matrix = (Matrix) animation.getAnimatedValue();
                ZoomableImageView.this.setImageMatrix(new Matrix(matrix));
            }
        });

        return valueAnimator;
    }

    @Override
    public float getMinScaleValue() {
        ScaleStrategy pullDownTarget = this.pullDownTarget;
        if (pullDownTarget != null) {
            getBaseOriginDisplayRect();
            getViewRect();
            pullDownTarget.getScaleLimit();
        }
        return super.getMinScaleValue();
    }


    /**
     * cancel all drawable animation
     */
    @Override
    public void cancelAnimations() {
        super.cancelAnimations();
        flinger.forceFinish(true);
        if (currentAnimator != null) {
            currentAnimator.end();
            currentAnimator = null;
        }
        if (boundsAnimator != null) {
            boundsAnimator.end();
            boundsAnimator = null;
        }
    }

    @Override
    public void onReady() {
        super.onReady();
        flinger.forceFinish(true);
    }

    public boolean isBaseRectReady() {
        return getBaseOriginDisplayRect() != null;
    }

    /**
     * Scrollbars are woken on every event before the readiness checks. Nothing is consumed until
     * the image is ready and gestures are enabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isVerticalScrollBarEnabled() || isHorizontalScrollBarEnabled()) {
            awakenScrollBars();
        }

        if (!isReadyForAnimation()) {
            return false;
        }

        if (gestures.disabled) {
            return false;
        }

        boolean b;
        {
            // A new gesture clears the cancellation flags left by a previous onPointerUp.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                gestures.cancelPending = false;
                gestures.cancelDispatched = false;
            }
            // After onPointerUp requests cancellation, each remaining event of the gesture is
            // swallowed. Both detectors get one synthetic ACTION_CANCEL, sent only once per
            // gesture, so they drop pending tap, long-press and scale state.
            if (gestures.cancelPending) {
                b = false;
                if (!gestures.cancelDispatched) {
                    long now = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(now, now,
                            MotionEvent.ACTION_CANCEL, 0, 0, 0);
                    gestures.primaryDetector.onTouchEvent(cancelEvent);
                    gestures.secondaryDetector.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    gestures.cancelDispatched = true;
                }
            } else {
                // Only the primary detector's result decides whether the event is consumed; the
                // secondary detector sees the same event.
                b = gestures.primaryDetector.onTouchEvent(event);
                gestures.secondaryDetector.onTouchEvent(event);
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    gestures.releaseTracker.onRelease();
                }
                // On ACTION_POINTER_UP, the tracker receives the id of the pointer at index 0.
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                    gestures.releaseTracker.onPointerUp(event.getPointerId(0));
                }
            }
        }
        return b;
    }


    /**
     * Clamps a pinch step to the scale limits and rubber-bands past them, then applies it about
     * the focus. Example: at min scale 1, a step of 0.8 clamps to 1/1 = 1, and with bouncing this
     * becomes 1 - 0.2/4 = 0.95. Example: at 2.5 with max 3, a step of 1.5 clamps to 1.2. Returns
     * false whenever the applied factor differs from the requested one, as in both examples.
     */
    public boolean scaleIfNeeded(float scaleValue, float focusX, float focusY) {
        // A factor of exactly 1 changes nothing and counts as within limits.
        if (scaleValue == 1f) {
            return true;
        }
        float currentScale = ScaleMath.getScale(getCurrentDisplayMatrix());
        float newScaleValue;
        if (scaleValue < 1f) { // shrink
            newScaleValue = Math.max(getMinScaleValue() / currentScale, scaleValue);
            if (newScaleValue >= 1f
                    && !scaleToDismissEnabled
                    && bounceScaleEffect
                    && !dismissing
                    && !snapping
                    && currentScale <= getMinScaleValue()) {
                newScaleValue = 1f - (1f - scaleValue) / 4;
            }
        } else if (scaleValue > 1f) { // magnify
            newScaleValue = Math.min(getMaxScaleValue() / currentScale, scaleValue);
            if (newScaleValue <= 1f
                    && bounceScaleEffect
                    && !dismissing
                    && !snapping
                    && currentScale >= getMaxScaleValue()) {
                newScaleValue = 1f + (scaleValue - 1f) / 4;
            }
        } else {
            newScaleValue = scaleValue;
        }
        scaleAt(newScaleValue, focusX, focusY);
        float newScale = ScaleMath.getScale(getCurrentDisplayMatrix());
        logDebug("scaleIfNeeded scaleValue " + scaleValue + " newScaleValue " + newScaleValue);


        // Scale-to-dismiss: if this pinch took the image below the scale of the step matching the
        // current rotation, that step becomes the target and snapping starts, so alpha follows the
        // scale until release.
        if (!dismissing && scaleToDismissEnabled && !snapping) {
            RotateDegrees rotateDegrees = getImageRotateDegrees();
            // ScaleToDismiss
            ScaleStrategy matchedMode = configuration.getRotatedStep(rotateDegrees);
            if (null != matchedMode) {
                float targetScale = ScaleMath.getScale(matchedMode.matrix);
                if (newScale < targetScale && !ScaleMath.isNearlyEqual(newScale, targetScale)) {
                    pullDownTarget = matchedMode;
                    snapping = true;
                }
            }
        }
        if (snapping && null != pullDownTarget) {
            // Snapping derives alpha from the scale alone, with a scroll distance of 0.
            float scale = pullDownTarget.computeScale(newScale,
                    getMinScaleValue(), getCurrentDisplayRect(), getViewRect(), 0);
            setImageAlpha(scale);
        }
        if (!ScaleMath.isNearlyEqual(scaleValue, newScaleValue)) { // reach the limit
            return false;
        } else {
            return true;
        }
    }


    /**
     * Handles one drag step in one of three ways: free panning with several fingers, clamped
     * panning of a zoomed image, or pull-down dragging once a target step is known. The pull-down
     * decision is made on the first events of the gesture through captureMotionEvent.
     */
    public void handleScrollEvent(MotionEvent event, float distanceX, float distanceY) {
        if (multiTouch && !dismissing) {
            translateBy(distanceX, distanceY);
            return;
        }

        // Clamped deltas never pull an image edge inside the view; 0 means that axis has no room
        // in the requested direction.
        int scrollDeltaX = getHorizontalScrollDelta(distanceX);
        int scrollDeltaY = getVerticalScrollDelta(distanceY);

        // If both axes can move, this is ordinary panning. Marking the tracker captured rules out
        // pull-down for the rest of the gesture.
        if (scrollDeltaX != 0 && scrollDeltaY != 0 && !dismissing) {
            translateBy(scrollDeltaX, scrollDeltaY);
            pullDownTracker.captured = true;
            return;
        } else {
            boolean restoreActive = false;
            PullDownTracker tracker = pullDownTracker;
            // Classification can take several events: the first records a start point, and the
            // later ones wait for travel beyond touchSlop.
            if (!tracker.captured) {
                captureMotionEvent(event, scrollDeltaY);
                tracker = pullDownTracker;
                // A recognised pull-down only activates if the current matrix matches a configured
                // step. The activating event applies no movement, so accumulated distance starts
                // from zero.
                if (tracker.captured && tracker.isPullDownActive()) {
                    pullDownTarget = pullDownTracker.transitionTarget;
                    if (pullDownTarget != null) {
                        restoreActive = true;
                        dismissing = true;
                        accumulatedScrollY = 0;
                    }
                }
            }

            if (pullDownTarget != null) {
                if (restoreActive) {
                    accumulatedScrollY = 0;
                    return;
                } else {
                    accumulatedScrollY += distanceY;
                }
                ScaleContext mode = pullDownMode;
                // Scales by the strategy's factor for the accumulated distance, then translates so
                // the point grabbed at capture stays under the finger. Example: pivotX 0.5 on a
                // rect spanning 100..500 gives 300; with the finger at 320 the image moves 20
                // right.
                if (mode == ScaleContext.TransitionAndScale) {
                    float currentScale = ScaleMath.getScale(getCurrentDisplayMatrix());
                    float newScale = pullDownTarget.computeFactor(currentScale, getMinScaleValue(),
                            getCurrentDisplayRect(), getViewRect(), accumulatedScrollY);
                    scaleIfNeeded(newScale / currentScale, event.getX(), event.getY());

                    RectF rectF = getCurrentDisplayRect();
                    float pivotX = rectF.left + rectF.width() * pullDownTracker.pivotX;
                    float pivotY = rectF.top + rectF.height() * pullDownTracker.pivotY;
                    translateBy(event.getX() - pivotX, event.getY() - pivotY);
                } else if(mode == ScaleContext.Transition) {
                    translateBy(0, distanceY);
                }
                // Alpha is recomputed from the resulting scale and distance on every drag step in
                // both pull-down modes.
                float scale = pullDownTarget.computeScale(ScaleMath.getScale(getCurrentDisplayMatrix()),
                        getMinScaleValue(),
                        getCurrentDisplayRect(),
                        getViewRect(), accumulatedScrollY);
                setImageAlpha(scale);

            } else {
                // Without a pull-down target, a vertical drag on an image at least as tall as the
                // view, with no room to scroll, is rubber-banded when both vertical gaps are under
                // 40 dp. Integer division makes a 20 px drag move 5 px and any drag under 4 px
                // move 0.
                if (((pullDownTracker.captured && !pullDownTracker.isPullDownActive())
                        || (pullDownTracker.captured && pullDownTracker.isPullDownActive() && pullDownTarget == null))
                        && bounceEdgeEffect
                        && distanceY != 0f
                        && scrollDeltaY == 0 && getCurrentDisplayRect().height() >= getHeight()) {
                    int threshold = (int) dpToPx(40);
                    if (getCurrentDisplayRect().top < threshold && (getHeight() - getCurrentDisplayRect().bottom) < threshold) {
                        scrollDeltaY = (int) distanceY / 4;
                    }
                }
                translateBy(scrollDeltaX, scrollDeltaY);
            }
        }
    }


    /**
     * Per-gesture state for deciding whether a drag is a pull-down; resetGestureState restores its
     * defaults.
     */
    public static class PullDownTracker {
        public final ZoomableImageView view;
        public final float touchSlop;
        /**
         * True until the first captureMotionEvent call of a gesture.
         */
        public boolean ready = true;
        /**
         * Screen coordinates where classification started; both 0 means not yet recorded.
         */
        public float startRawX;
        public float startRawY;
        /**
         * Step matching the matrix when the gesture began, looked up once, or null.
         */
        public ScaleStrategy transitionTarget;
        /**
         * Once true, the classification for this gesture is final and captureMotionEvent must not
         * be called again.
         */
        public boolean captured;
        /**
         * Fractions of the display rect (0..1) under the finger when the drag was classified.
         */
        public float pivotX;
        public float pivotY;
        /**
         * True when the drag was classified as a pull-down; isPullDownActive also requires
         * pullDownEnabled.
         */
        public boolean horizontal;
        public boolean pullDownEnabled;

        public PullDownTracker(float touchSlop, ZoomableImageView view) {
            this.touchSlop = touchSlop;
            this.view = view;
        }

        public boolean isPullDownActive() {
            if (!pullDownEnabled)
                return false;
            return horizontal;
        }
    }


    /**
     * Throws if called after the classification is final. On the first call, an image that can
     * still scroll vertically is classified immediately as not a pull-down so it pans instead.
     * Otherwise the matching step is looked up, the start point is recorded on the next call, and
     * the decision is made once vertical travel exceeds touchSlop.
     */
    private void captureMotionEvent(MotionEvent event, int scrollDelta) {
        boolean captured = pullDownTracker.captured;
        if (captured) {
            throw new IllegalStateException("captureMotionEvent is finished");
        }

        if (pullDownTracker.ready) {
            pullDownTracker.ready = false;
            if (scrollDelta != 0) {
                pullDownTracker.captured = true;
                pullDownTracker.horizontal = false;
                return;
            } else {
                pullDownTracker.transitionTarget = findMatchingTransition();
            }
        }
        if (ScaleMath.isEqual(pullDownTracker.startRawX, 0) && ScaleMath.isEqual(pullDownTracker.startRawY, 0)) {
            pullDownTracker.startRawX = event.getRawX();
            pullDownTracker.startRawY = event.getRawY();
            return;
        } else {
            float deltaX = event.getRawX() - pullDownTracker.startRawX;
            float deltaY = event.getRawY() - pullDownTracker.startRawY;
            if (Math.abs(deltaY) > pullDownTracker.touchSlop) {
                pullDownTracker.captured = true;
                // The drag counts as a pull-down only if this weighted vertical travel exceeds the
                // horizontal travel. Otherwise it is captured as a normal pan.
                if (Math.abs(Math.tan(45) * deltaY) > Math.abs(deltaX)) {
                    pullDownTracker.horizontal = true;
                    pullDownTracker.startRawX = pullDownTracker.startRawY = 0.f;
                    RectF rectF = getCurrentDisplayRect();
                    // Records where the finger sits within the image. Example: x = 300 over a rect
                    // spanning 100..500 gives 0.5, which the TransitionAndScale path uses to keep
                    // that point under the finger.
                    pullDownTracker.pivotX = (event.getX() - rectF.left) / rectF.width();
                    pullDownTracker.pivotY = (event.getY() - rectF.top) / rectF.height();
                } else {
                    pullDownTracker.horizontal = false;
                }
                return;
            }
        }
    }

    /**
     * Applies the factor about the focus point to a copy of the current matrix.
     */
    public void scaleAt(float factor, float focusX, float focusY) {
        Matrix matrix = new Matrix(getCurrentDisplayMatrix());
        matrix.postScale(factor, factor, focusX, focusY);
        setImageMatrix(matrix);
    }

    public void translateBy(float deltaX, float deltaY) {
        // Skips zero moves so no redundant matrix update is made.
        if (ScaleMath.isEqual(deltaX, 0) && ScaleMath.isEqual(deltaY, 0)) {
            return;
        }
        Matrix matrix = new Matrix(getCurrentDisplayMatrix());
        matrix.postTranslate(deltaX, deltaY);
        setImageMatrix(matrix);
    }

    public void flingIfNeeded(float velocityX, final float velocityY, final float deltaX, final float deltaY) {
        // No fling during a running settle animation, a pull-down or a pinch-to-dismiss.
        if ((currentAnimator != null && currentAnimator.isRunning())
                || dismissing
                || snapping) { // Can not fling a photo if zooming or dismissing
            return;
        }

        float finalVelocityX;
        float finalVelocityY;

        // A fast, mostly vertical swipe dismisses only when the current matrix equals one of the
        // configured matrices for the current rotation, that is, when the image rests on a step.
        // Example at density 3: it needs over 75 px of vertical travel, more than the horizontal
        // travel, and over 1200 px/s of vertical velocity. Gestures are then disabled so no
        // further touch acts on the closing view.
        Runnable checkIfCanDismiss = new Runnable() {
            @Override
            public void run() {
                if (Math.abs(deltaY) > Math.abs(deltaX) && Math.abs(deltaY) > minFlingThreshold) {
                    if (Math.abs(velocityY) > minFlingDistance) {
                        Matrix currentDisplayMatrix = getCurrentDisplayMatrix();
                        Matrix[] matrices = configuration.getMatrixArray(getImageRotateDegrees());
                        if (null != matrices) {
                            boolean match = false;
                            for (int i = 0; i < matrices.length; ++i) {
                                if (ScaleMath.isSameMatrix(currentDisplayMatrix, matrices[i])) {
                                    match = true;
                                    break;
                                }
                            }
                            if (match && callback != null) {
                                ((PreviewActivityCallback) callback).activity.onBackPressed();
                                gestures.disabled = true;
                            }
                        }
                    }
                }
            }
        };



        // An axis can fling only if the image can scroll on it in at least one direction;
        // velocities under the system minimum are dropped.
        boolean horizontal = canScrollHorizontally(1) || canScrollHorizontally(-1);
        boolean vertical = canScrollVertically(1) || canScrollVertically(-1);

        if (!horizontal || Math.abs(velocityX) < minFlingVelocity) {
            finalVelocityX = 0;
        } else {
            finalVelocityX = velocityX;
        }

        if (!vertical || Math.abs(velocityY) < minFlingVelocity) {
            finalVelocityY = 0;
        } else {
            finalVelocityY = velocityY;
        }

        // With no usable velocity on either axis, only the dismiss check runs.
        if (finalVelocityX == 0 && finalVelocityY == 0) {
            checkIfCanDismiss.run();
            return;
        }

        RectF displayRect = getCurrentDisplayRect();
        // An image that fits the view on both axes never flings; the swipe can only dismiss it.
        if (ScaleMath.isLessThanEqual(displayRect.width(), getWidth()) && ScaleMath.isLessThanEqual(displayRect.height(), getHeight())) {
            logDebug("flingIfNeeded isLessThanEqual(displayRect.width(), getWidth())" +
                    " && isLessThanEqual(displayRect.height(), getHeight())");
            checkIfCanDismiss.run();
            return;
        }


        // Scroller positions are offsets from 0, so the allowed range on each axis is [-max, min].
        // Example: left -200, right 1300, view width 1000 gives minX 200 and maxX 300, so the
        // image may move up to 200 right or 300 left.
        float minX = -displayRect.left;   // offset at left
        float minY = -displayRect.top;    // offset at top
        float maxX = displayRect.right - getWidth();    // offset at right
        float maxY = displayRect.bottom - getHeight();  // offset at bottom

        int overX = 0;
        int overY = 0;
        if (bounceFlingEffect) {
            // Overscroll of 20 dp lets the scroller travel past a limit and spring back.
            overX = (int) dpToPx(20);
            overY = (int) dpToPx(20);
        }

        // If the width fits, the fling is vertical only and the image springs horizontally to
        // centre. Example: view width 1000 and centreX 450 give an offset of 50, a spring from 0
        // to exactly 50.
        if (ScaleMath.isLessThanEqual(displayRect.width(), getWidth())) {
            // x in
            flinger.flingY(0, (int) finalVelocityY, (int) -maxY, (int) minY, overY);
            int centerOffsetX = (int) (getWidth() / 2 - displayRect.centerX());
            if (centerOffsetX != 0) {
                flinger.springBackX(0, centerOffsetX, centerOffsetX);
            }
            return;
        } else if (ScaleMath.isLessThanEqual(displayRect.height(), getHeight())) {
            // y in
            flinger.flingX(0, (int) finalVelocityX, (int) -maxX, (int) minX, overX);
            int centerOffsetY = (int) (getHeight() / 2 - displayRect.centerY());
            if (centerOffsetY != 0) {
                flinger.springBackY(0, centerOffsetY, centerOffsetY);
            }
            return;
        }

        if (ScaleMath.isEqual(minX, 0) && ScaleMath.isEqual(minY, 0)
                && ScaleMath.isEqual(maxX, 0) && ScaleMath.isEqual(maxY, 0)) {
            checkIfCanDismiss.run();
            return;
        } else if ((minX >= 0 && maxX >= 0 && minY >= 0 && maxY >= 0)) { // Out of screen
            int scaledVelocityX = (int) (finalVelocityX);
            int scaledVelocityY = (int) (finalVelocityY);
            flinger.flingX(0, scaledVelocityX, (int) -maxX, (int) minX, overX);
            flinger.flingY(0, scaledVelocityY, (int) -maxY, (int) minY, overY);
            return;
        } else { // Normal fling phase
            int scaledVelocityX = (int) (finalVelocityX);
            int scaledVelocityY = (int) (finalVelocityY);
            // The left edge is inside the view. Example: left 30 gives minX -30; starting at 0
            // above the range's upper end, the spring moves to -30 and the edge lands at 0.
            if (minX <= 0f && maxX >= 0f) { // do not extend horizontal part
                flinger.springBackX(0, 0, Math.round(minX));
            } else if (minX >= 0f && maxX <= 0f) { // do not extend horizontal part
                flinger.springBackX(0, -Math.round(maxX), 0);
            } else {
                flinger.flingX(0, scaledVelocityX, (int) -maxX, (int) minX, overX);
            }
            if (minY <= 0f && maxY >= 0f) { // do not extend vertical part
                flinger.springBackY(0, 0, Math.round(minY));
            } else if (minY >= 0f && maxY <= 0f) { // do not extend vertical part
                flinger.springBackY(0, -Math.round(maxY), 0);
            } else {
                flinger.flingY(0, scaledVelocityY, (int) (-maxY), (int) minY, overY);
            }
        }

    }

    /**
     * Limits a horizontal move so that no image edge moves inside the view. Here right is the
     * overhang past the view's right edge. Example: left -50 and a move of +80 returns min(50, 80)
     * = 50. An image that fits returns 0, and so does a move toward an edge that is already flush.
     */
    public final int getHorizontalScrollDelta(float distanceX) {
        RectF rectF = getCurrentDisplayRect();
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right - getWidth();
        float bottom = rectF.bottom;
        float height = getHeight();
        int currentDistanceX = (int) (distanceX);
        if (ScaleMath.isAtLeast(left, 0) && ScaleMath.isAtMost(right, 0)) { // totally brought into view
            return 0;
        } else if (ScaleMath.isAtLeast(left, 0) && ScaleMath.isGreaterThan(right, 0)) {
            if (distanceX > 0) {
                return 0;
            } else if (distanceX < 0) {
                return -(int) Math.min(Math.abs(right), Math.abs(distanceX));
            } else {
                return currentDistanceX;
            }
        } else if (ScaleMath.isLessThanEqual(left, 0) && ScaleMath.isAtMost(right, 0)) {
            if (distanceX > 0) {
                return (int) Math.min(Math.abs(left), Math.abs(distanceX));
            } else if (distanceX < 0) {
                return 0;
            } else {
                return currentDistanceX;
            }
        } else if (ScaleMath.isLessThanEqual(left, 0) && ScaleMath.isGreaterThan(right, 0)) {
            if (distanceX > 0) {
                return (int) Math.min(Math.abs(left), Math.abs(distanceX));
            } else if (distanceX < 0) {
                return -(int) Math.min(Math.abs(right), Math.abs(distanceX));
            } else {
                return currentDistanceX;
            }
        } else { // Impossible
            return currentDistanceX;
        }
    }


    /**
     * Vertical counterpart of getHorizontalScrollDelta, with bottom - height as the overhang below
     * the view. Example: top -40 and a move of +100 returns 40.
     */
    public final int getVerticalScrollDelta(float distanceY) {
        RectF rectF = getCurrentDisplayRect();
        float left = rectF.left;
        float top = rectF.top;
        float right = rectF.right - getWidth();
        float bottom = rectF.bottom;
        float height = getHeight();
        int currentDistanceY = (int) (distanceY);
        if (ScaleMath.isAtLeast(top, 0) && ScaleMath.isAtMost(bottom - height, 0)) { // totally brought into view
            return 0;
        } else if (ScaleMath.isAtLeast(top, 0.0f) && ScaleMath.isGreaterThan(bottom - height, 0)) {
            if (distanceY > 0) {
                return 0;
            } else if (distanceY < 0) {
                return -(int) Math.min(Math.abs(bottom - height), Math.abs(distanceY));
            } else {
                return currentDistanceY;
            }
        } else if (ScaleMath.isLessThanEqual(top, 0) && ScaleMath.isAtMost(bottom - height, 0)) {
            if (distanceY > 0) {
                return (int) Math.min(Math.abs(top), Math.abs(distanceY));
            } else if (distanceY < 0) {
                return 0;
            } else {
                return currentDistanceY;
            }
        } else if (ScaleMath.isLessThanEqual(top, 0) && ScaleMath.isGreaterThan(bottom - height, 0)) {
            if (distanceY > 0) {
                return (int) Math.min(Math.abs(top), Math.abs(distanceY));
            } else if (distanceY < 0) {
                return -(int) Math.min(Math.abs(bottom - height), Math.abs(distanceY));
            } else {
                return currentDistanceY;
            }
        } else { // Impossible
            return currentDistanceY;
        }
    }


    /**
     * Returns the first non-null configured step that matches the current matrix, or null when
     * there are no steps or none match.
     */
    public ScaleStrategy findMatchingTransition() {
        ScaleStrategy[] strategies = configuration.getSteps();
        if (null != strategies) {
            Matrix matrix = getCurrentDisplayMatrix();
            for (ScaleStrategy strategy: strategies) {
                if (null != strategy
                        && strategy.matchesMatrix(matrix)) {
                    return strategy;
                }
            }
        }
        return null;
    }

    public final float dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public void setBounceEdgeEffect(boolean bounceEdgeEffect) {
        this.bounceEdgeEffect = bounceEdgeEffect;
    }

    public void setBounceFlingEffect(boolean bounceFlingEffect) {
        this.bounceFlingEffect = bounceFlingEffect;
    }

    public void setBounceScaleEffect(boolean bounceScaleEffect) {
        this.bounceScaleEffect = bounceScaleEffect;
    }

    public void setScaleToDismissEnabled(boolean scaleToDismissEnabled) {
        this.scaleToDismissEnabled = scaleToDismissEnabled;
    }

    /**
     * Double tap: zooms to the scale of the configured matrix closest to the current one for this
     * rotation, around the tap point, then shifts the result so it covers the view or is centred.
     * Taps during a running double-tap animation are ignored, and a running settle animation is
     * ended first.
     */
    public void animateToEdges(final float x, final float y) {
        if (boundsAnimator != null && boundsAnimator.isRunning()) {
            return;
        }

        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.end();
            currentAnimator = null;
        }


        Matrix targetImageMatrix = configuration.findClosestMatrix(getCurrentDisplayMatrix(),
                getImageRotateDegrees());
        if (targetImageMatrix == null) {
            return;
        }

        float targetScale = ScaleMath.getScale(targetImageMatrix);
        Matrix targetMatrix = new Matrix(getCurrentDisplayMatrix());

        // Scaling the current matrix by this ratio reaches the target scale. Example: scale 1 with
        // target 2.5 gives a rate of 2.5 about the tap point.
        float rate = targetScale / ScaleMath.getScale(targetMatrix);
        targetMatrix.postScale(rate, rate, x, y);

        RectF baseRect = getBaseOriginDisplayRect();
        RectF targetRect = new RectF();
        // Maps the base rect through the scaled matrix to get the image bounds that the
        // translation below corrects.
        targetMatrix.mapRect(targetRect, baseRect);

        float deltaX = 0;
        float deltaY = 0;
        // A target wider than the view has any gap at the left or right closed; a narrower one is
        // centred horizontally.
        if (ScaleMath.isAtLeast(targetRect.width(), getWidth())) {
            if (ScaleMath.isGreaterThan(targetRect.left, 0)) {
                deltaX = -targetRect.left;
                targetMatrix.postTranslate(deltaX, 0);
            }
            if (ScaleMath.isLessThanEqual(targetRect.right, getWidth())) {
                deltaX = getWidth() - (targetRect.right);
                targetMatrix.postTranslate(deltaX, 0);
            }
        } else {
            deltaX = (getWidth() / 2 - targetRect.centerX());
            targetMatrix.postTranslate(deltaX, 0);
        }

        // Same rule vertically: a taller target closes top or bottom gaps, a shorter one is
        // centred.
        if (ScaleMath.isAtLeast(targetRect.height(), getHeight())) {
            if (ScaleMath.isGreaterThan(targetRect.top, 0)) {
                deltaY = -targetRect.top;
                targetMatrix.postTranslate(0, deltaY);
            }
            if (ScaleMath.isLessThanEqual(targetRect.bottom, getHeight())) {
                deltaY = getHeight() - targetRect.bottom;
                targetMatrix.postTranslate(0, deltaY);
            }
        } else {
            deltaY = (getHeight() / 2 - targetRect.centerY());
            targetMatrix.postTranslate(0, deltaY);
        }
        boundsAnimator = ValueAnimator.ofObject(new MatrixEvaluator(),
                new Matrix(getCurrentDisplayMatrix()),
                targetMatrix);
        boundsAnimator.setInterpolator(getInterpolator());
        boundsAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Matrix matrix = (Matrix) animation.getAnimatedValue();
                ZoomableImageView.this.setImageMatrix(new Matrix(matrix));
            }
        });
        boundsAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        boundsAnimator.start();

    }

    /**
     * Runs at the end of a gesture. If a fling or either animation is still running, it leaves the
     * image alone. Otherwise it either dismisses, animates back to the matched step, or animates
     * the image back within scale limits and onto the screen, restoring full alpha.
     */
    public void restoreDisplay(ScaleStrategy matchedMode, int accumulatedScrollY,
                               boolean dismissing, float focusX, float focusY) {

        if (null != boundsAnimator && boundsAnimator.isRunning()) {
            return;
        }

        if (currentAnimator != null && currentAnimator.isRunning()) {
            return;
        }

        if (!flinger.scrollerX.isFinished() || !flinger.scrollerY.isFinished()) {
            return;
        }

        logDebug("restore");

        // The strategy decides from scale, bounds and drag distance whether the gesture went far
        // enough to dismiss. Without a callback, the dismiss is skipped and the restore continues.
        if ((pullDownMode != ScaleContext.None || scaleToDismissEnabled) && matchedMode != null) {
            boolean willDismiss = matchedMode.isWithinThreshold(
                    pullDownMode,
                    ScaleMath.getScale(getCurrentDisplayMatrix()),
                    getCurrentDisplayRect(), getViewRect(), accumulatedScrollY);
            if (willDismiss) { // Dismiss
                if (callback != null) {
                    ((PreviewActivityCallback) callback).activity.onBackPressed();
                    gestures.disabled = true;
                    return;
                }
            }
            // A pull-down that did not dismiss animates back to the step's matrix while alpha
            // returns to 1.
            if (dismissing) { // dragged: animate back to the matched strategy
                ValueAnimator restoreAnimator = ValueAnimator.ofObject(new MatrixEvaluator(),
                        new Matrix(getCurrentDisplayMatrix()),
                        matchedMode.matrix);
                restoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        Matrix matrix = (Matrix) animation.getAnimatedValue();
                        ZoomableImageView.this.setImageMatrix(new Matrix(matrix));
                    }
                });
                Animator alphaToTransparentAnimator = getAlphaToOpacityAnimator();
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setInterpolator(getInterpolator());
                if (null != alphaToTransparentAnimator) {
                    animatorSet.playTogether(restoreAnimator, alphaToTransparentAnimator);
                } else {
                    animatorSet.play(restoreAnimator);
                }
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        currentAnimator = null;
                    }
                });
                currentAnimator = animatorSet;
                animatorSet.start();
                return;
            }
        }


        RectF currentRect = getCurrentDisplayRect();
        float currentScale = ScaleMath.getScale(getCurrentDisplayMatrix());
        // An image covering the whole view within the scale limits needs no correction.
        if (ScaleMath.isAtMost(currentRect.left, 0) && ScaleMath.isAtMost(currentRect.top, 0)
                && ScaleMath.isAtLeast(currentRect.right, getWidth())
                && ScaleMath.isAtLeast(currentRect.bottom, getHeight())
                && currentScale >= getMinScaleValue() && currentScale <= getMaxScaleValue()) {
            return; // no need to animate
        }

        Matrix targetMatrix = null;
        {
            float realCurrentScale = ScaleMath.getScale(getCurrentDisplayMatrix());
            Matrix baseMatrix = getCurrentDisplayMatrix();
            // An over-zoomed image is first scaled back to the maximum around the last pinch
            // focus, and the rect is recomputed for that target. Example: scale 4 with max 3 gives
            // a factor of 0.75.
            if (realCurrentScale >= getMaxScaleValue()) {
                targetMatrix = new Matrix(baseMatrix);
                // map to max scale
                targetMatrix.postScale(getMaxScaleValue() / realCurrentScale,
                        getMaxScaleValue() / realCurrentScale, focusX, focusY);
                currentRect = new RectF();
                targetMatrix.mapRect(currentRect, getBaseOriginDisplayRect());
            } else {
                targetMatrix = new Matrix(getCurrentDisplayMatrix());
            }
        }

        float deltaX = 0;
        float deltaY = 0;

        RectF minRect = getMiniBaseDisplayRect();

        // Narrower or shorter than the minimum display rect: the target becomes the minimum
        // matrix, and no translation is computed.
        if ((ScaleMath.isLessThanEqual(currentRect.width(), minRect.width())
                || ScaleMath.isLessThanEqual(currentRect.height(), minRect.height()))) { // too small
            targetMatrix = getMiniMatrix();
        } else {
            // Larger than the view on both axes: gaps are closed on each axis, and an axis with
            // gaps on both sides is centred.
            if ((!ScaleMath.isLessThanEqual(currentRect.width(), getWidth())
                    && !ScaleMath.isLessThanEqual(currentRect.height(), getHeight()))) { // larger than the view in both directions

                float minX = currentRect.left; // offset from left
                float minY = currentRect.top; // offset from top
                float maxX = getWidth() - currentRect.right; // offset from right
                float maxY = getHeight() - currentRect.bottom; // offset from bottom

                if (ScaleMath.isGreaterThan(minX, 0) && ScaleMath.isGreaterThan(maxX, 0)) {
                    deltaX = (getWidth() / 2 - currentRect.centerX());
                } else if (ScaleMath.isGreaterThan(minX, 0)) {
                    deltaX = -minX;
                } else if (ScaleMath.isGreaterThan(maxX, 0)) {
                    deltaX = maxX;
                }

                if (ScaleMath.isGreaterThan(minY, 0) && ScaleMath.isGreaterThan(maxY, 0)) {
                    deltaY = (getHeight() / 2 - currentRect.centerY());
                } else if (ScaleMath.isGreaterThan(minY, 0)) {
                    deltaY = -minY;
                } else if (ScaleMath.isGreaterThan(maxY, 0)) {
                    deltaY = maxY;
                }
                targetMatrix.postTranslate(deltaX, deltaY);
            } else { // bring displayRect into screen
                if (!ScaleMath.isLessThanEqual(currentRect.width(), getWidth())) {
                    float minX = currentRect.left; // offset from left
                    float maxX = getWidth() - currentRect.right; // offset from right

                    if (minX > 0 && maxX > 0) {
                        // center in horizontal
                        deltaX = (getWidth() / 2 - currentRect.centerX());
                    } else if (minX > 0) {
                        // align left
                        deltaX = -minX;
                    } else if (maxX > 0) {
                        // align right
                        deltaX = maxX;
                    }

                } else { //centerHorizontal
                    deltaX = (getWidth() / 2 - currentRect.centerX());
                }

                if (!ScaleMath.isLessThanEqual(currentRect.height(), getHeight())) {
                    float minY = currentRect.top; // offset from top
                    float maxY = getHeight() - currentRect.bottom; // offset from bottom

                    if (ScaleMath.isGreaterThan(minY, 0.0f) && ScaleMath.isGreaterThan(maxY, 0.0f)) {
                        // center in vertical
                        deltaY = (getHeight() / 2 - currentRect.centerY());
                    } else if (ScaleMath.isGreaterThan(minY, 0.0f)) {
                        deltaY = -minY;
                    } else if (ScaleMath.isGreaterThan(maxY, 0.0f)) {
                        deltaY = maxY;
                    }

                } else { //centerVertical
                    deltaY = (getHeight() / 2 - currentRect.centerY());
                }

                boolean noTranslate = ScaleMath.isEqual(deltaX, 0) && ScaleMath.isEqual(deltaY, 0);
                if (noTranslate) {
                    return;
                } else {
                    targetMatrix.postTranslate(deltaX, deltaY);
                }
            }
        }


        // Matrix and alpha animate together with the view's interpolator. The set is stored in
        // currentAnimator so later restores and flings wait for it.
        ValueAnimator restoreAnimator = ValueAnimator.ofObject(new MatrixEvaluator(),
                new Matrix(getCurrentDisplayMatrix()),
                targetMatrix);
        restoreAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Matrix matrix = (Matrix) animation.getAnimatedValue();
                ZoomableImageView.this.setImageMatrix(new Matrix(matrix));
            }
        });
        Animator alphaToOpacityAnim = getAlphaToOpacityAnimator();
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(getInterpolator());
        animatorSet.playTogether(restoreAnimator, alphaToOpacityAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                currentAnimator = null;
            }
        });
        currentAnimator = animatorSet;
        animatorSet.start();
    }


    // Scroller
    @Override
    public boolean canScrollHorizontally(int direction) {
        final int scrollDelta = getHorizontalScrollDelta(direction > 0  ? -1f : 1f);
        if (scrollDelta != 0)
            return true;
        else return false;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        final int scrollDelta = getVerticalScrollDelta(direction > 0  ? -1f : 1f);
        if (scrollDelta != 0)
            return true;
        else return false;
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return getWidth();
    }

    @Override
    public int computeHorizontalScrollOffset() {
        // Offset is how far the image's left edge has passed the view's left, rounded and never
        // negative. Example: left -120.4 gives (int)(-119.9) = -119, so the offset is 119.
        return Math.max(-(int)(getCurrentDisplayRect().left + 0.5f), 0);
    }

    @Override
    public int computeHorizontalScrollRange() {
        return Math.max((int) (getCurrentDisplayRect().width() + 0.5f), getWidth());
    }

    @Override
    public int computeVerticalScrollExtent() {
        return getHeight();
    }

    @Override
    public int computeVerticalScrollOffset() {
        // Same rounding for the top edge. An image whose top is inside the view reports 0.
        return Math.max(-(int) (getCurrentDisplayRect().top + 0.5f), 0);
    }

    @Override
    public int computeVerticalScrollRange() {
        return Math.max((int) (getCurrentDisplayRect().height() + 0.5f), getHeight());
    }


    /**
     * Lets FlingRunner wake the scrollbars. A true result means the scrollbar animation already
     * invalidated the view.
     */
    public static boolean awakenScrollBarsOf(ZoomableImageView widget) {
        return widget.awakenScrollBars();
    }

    /**
     * Runs two independent OverScrollers, one per axis, each using only its own coordinate. Each
     * scroller starts at 0, and run translates the image by the change since the previous frame.
     */
    public class FlingRunner implements Runnable {
        /**
         * running is true while run executes; a postSelf call during that time sets pendingRerun,
         * so the runner is posted once after run finishes.
         */
        public boolean pendingRerun;
        public boolean running;

        public OverScroller scrollerX;
        public OverScroller scrollerY;

        /**
         * Scroller positions seen on the previous frame, reset to 0 whenever that axis starts a
         * new motion.
         */
        public int lastX;
        public int lastY;


        public FlingRunner(Context context) {
            scrollerX = new OverScroller(context);
            scrollerY = new OverScroller(context);
        }

        /**
         * Springs the horizontal offset from startX back into [minX, maxX]; an offset already
         * inside that range does not move.
         */
        public void springBackX(int startX, int minX, int maxX) {
            logDebug("springBackX startX " + startX + " minX " + minX + " maxX " + maxX);
            lastX = 0;
            scrollerX.springBack(startX, 0, minX, maxX, 0, 0);
            postSelf();
        }

        public void flingX(int startX, int velocityX, int minX, int maxX,
                           int overX) {
            logDebug("flingX startX " + startX + " minX " + minX + " maxX " + maxX);
            lastX = 0;
            scrollerX.fling(startX, 0, velocityX, 0, minX, maxX, 0,
                    0, overX, 0);
            postSelf();
        }

        /**
         * Stops both scrollers where they are, so the next run frame no longer moves the image.
         */
        public void forceFinish(boolean force) {
            scrollerX.forceFinished(force);
            scrollerY.forceFinished(force);
        }


        public void springBackY(int startY, int minY, int maxY) {
            logDebug("springBackY startY " + startY + " minY " + minY + " maxY " + maxY);
            lastY = 0;
            scrollerY.springBack(0, startY, 0, 0, minY, maxY);
            postSelf();
        }

        public void flingY(int startY, int velocityY, int minY, int maxY, int overY) {
            logDebug("flingY startY " + startY + " minY " + minY + " maxY " + maxY);
            lastY = 0;
            scrollerY.fling(0, startY, 0, velocityY, 0, 0, minY, maxY, 0, overY);
            postSelf();
        }

        /**
         * At most one post is pending: outside run, any earlier post is removed before scheduling
         * for the next animation frame.
         */
        public void postSelf() {
            if (running) {
                pendingRerun = true;
            } else {
                removeCallbacks(this);
                ViewCompat.postOnAnimation(ZoomableImageView.this, this);
            }
        }

        @Override
        public void run() {
            pendingRerun = false;
            running = true;

            // The non-short-circuit | advances both scrollers every frame, even when the first
            // reports activity. Example: lastX 0 and currX 35 translate 35; a next currX of 60
            // translates 25.
            if (scrollerX.computeScrollOffset() | scrollerY.computeScrollOffset()) {
                final int oldX = lastX;
                final int oldY = lastY;
                final int x = scrollerX.getCurrX();
                final int y = scrollerY.getCurrY();
                final float rescrollX = x - oldX;
                final float rescrollY = y - oldY;

                logDebug("computeScroll scrollX " + rescrollX);
                logDebug("computeScroll scrollY " + rescrollY);


                lastX = x;
                lastY = y;

                translateBy(rescrollX, rescrollY);

                // If the scrollbars did not invalidate the view, an invalidation is posted so the
                // moved image is redrawn.
                if (!awakenScrollBarsOf(ZoomableImageView.this)) {
                    ViewCompat.postInvalidateOnAnimation(ZoomableImageView.this);
                }
                // Keeps posting while either axis is still moving; once both have finished, the
                // runner stops.
                if (!scrollerX.isFinished() || !scrollerY.isFinished()) { // computeScroll animation is not finished
                    postSelf(); // continue
                } else { // computeScroll animation done
                    logDebug("computeScroll computeScrollOffset false");
                }
            }

            // A postSelf made during this frame is honoured now, after running has been cleared.
            running = false;
            if (pendingRerun) {
                postSelf();
            }
        }

    }
}
