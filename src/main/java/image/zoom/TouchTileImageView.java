/*
 * Shows one large image through tiled region decoding, with an optional colour placeholder and
 * extra drawables layered through tileState, and maps image coordinates into the view with a
 * matrix. A caller first sets an image rect with setImageSize or setImageAspectRatio. That resets
 * all content and, once the view has a size, takes baseMatrix and currentMatrix from the
 * TransformStrategy for the current rotation. setImageFile then builds decoders on the shared
 * EXECUTOR through LoadImageTask, and setTiles installs them as the tile holder. Scale limits are
 * rederived whenever layout or content changes. Appear, disappear and ratio-change transitions
 * animate the matrix and each layer's insets and alpha, while actions can wait in pendingActions
 * until the appear fade ends.
 */
package image.zoom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.util.AttributeSet;
import android.util.Property;

import util.math.ScaleMath;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.core.view.ViewCompat;
import app.transform2.MatrixMapper;
import app.matrix.CompatHelper;
import app.matrix.FloatArrayEvaluator;
import app.matrix.MatrixEvaluator;
import app.matrix.PathFactory;
import app.region.TileSource;
import app.region.PictureRegionDecoderFactory;
import app.region.PlaceHolderBitmap;
import app.region.TileBitmap;
import app.region.TileDrawable;
import app.transform.BasicTransformer;
import app.transform.LinePaths;
import app.transform.TransformStrategy;
import preview.page.PreviewActivityCallback;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TouchTileImageView extends BaseImageView {
    /**
     * Names pool threads "TouchTileImageViewExecutor #1", "#2" and so on; the factory is static,
     * so every view shares the counter.
     */
    public static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        public final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, new StringBuilder("TouchTileImageViewExecutor #").append(threadCount.getAndIncrement()).toString());
        }
    };
    /**
     * One pool serves all instances and is created in the static block; it runs each LoadImageTask
     * and is also passed to every TileDrawable built in setTiles.
     */
    public static final ExecutorService EXECUTOR;
    /**
     * Set while an appear or disappear transition is built or running, and cleared by its end
     * listener; while it is set, runWhenReady queues actions instead of running them.
     */
    public AnimatorSet appearAnimator;
    //用于多比例图片切换
    public Animator imageRatioAnimator;
    /**
     * Image bounds in image coordinates, either the real pixel size or a rect 2000 high from an
     * aspect ratio; null until one is set. Most layout and drawing steps do nothing while it is
     * null. Each call assigns a new RectF object, and setTiles relies on that to detect stale
     * loads.
     */
    public RectF imageRect;
    public AnimationCallback callback;
    public boolean debug;
    public RotateDegrees rotateDegrees = RotateDegrees.ROTATE_NORMAL;
    /**
     * baseMatrix holds the strategy's resting matrix for the current rotation; currentMatrix is
     * the one drawImage uses, and animations replace it through setImageMatrix.
     */
    public Matrix baseMatrix = new Matrix();
    public Matrix currentMatrix = new Matrix();
    /**
     * Shared drawing state: the placeholder, the sorted drawable entries, the tile holder, and the
     * decoding flags that each new holder receives.
     */
    public final TileState tileState = new TileState();
    /**
     * Scale limits in matrix-scale units; only updateScaleLimits changes them, so both stay 1
     * until a layout with an image rect happens.
     */
    public float maxScale = 1.0F;
    public float minScale = 1.0F;
    public TransformStrategy configuration = new BasicTransformer();
    public TimeInterpolator interpolator = new FastOutSlowInInterpolator();
    /**
     * Read by LoadImageTask when it runs: true makes it build two decoders over separate streams
     * instead of one.
     */
    public boolean multiThreadDecode = false;
    /**
     * Limits hinted by the caller, in drawable scale units; any value not above 0 means no hint,
     * and updateScaleLimits converts them with the preview-to-drawable rate.
     */
    public float suggestMaxScale = -1.0F;
    public float suggestMinScale = -1.0F;
    public PictureRegionDecoderFactory pictureRegionDecoderFactory;
    /**
     * Actions deferred by runWhenReady; they wait until runPendingActions runs them at the end of
     * the fade-in appear animation.
     */
    public final List<Runnable> pendingActions;
    /**
     * Optional view-space rect passed through to tileState.draw; setViewVisibleRect stores its own
     * copy here.
     */
    public RectF viewVisibleRect;
    public static final Property<AnimationState, float[]> NON_TRANSLATIONS_PROPERTY;
    /**
     * Target of the two ObjectAnimators made by createTransitionAnimator; cleared when their set
     * ends.
     */
    public AnimationState animationState;
    public static final Property<AnimationState, PointF> TRANSLATIONS_PROPERTY;
    /**
     * An appear animation waiting for the view to have a size and a matrix. resetMatrices runs it
     * once layout is possible, and each such runnable clears this field first, so it runs once.
     */
    public Runnable pendingRunnable;
    /**
     * Bitmap config handed to each TileDrawable built in setTiles, so a change affects only
     * decoders installed afterwards.
     */
    public Config preferredBitmapConfig;

    /**
     * All three constructors set the same defaults; keep them in step when adding fields.
     */
    public TouchTileImageView(Context context) {
        super(context);
        this.pictureRegionDecoderFactory = PictureRegionDecoderFactory.DEFAULT;
        this.pendingActions = new ArrayList();
        this.viewVisibleRect = null;
        this.preferredBitmapConfig = Config.ARGB_8888;
    }

    public TouchTileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pictureRegionDecoderFactory = PictureRegionDecoderFactory.DEFAULT;
        this.pendingActions = new ArrayList();
        this.viewVisibleRect = null;
        this.preferredBitmapConfig = Config.ARGB_8888;
    }

    public TouchTileImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pictureRegionDecoderFactory = PictureRegionDecoderFactory.DEFAULT;
        this.pendingActions = new ArrayList();
        this.viewVisibleRect = null;
        this.preferredBitmapConfig = Config.ARGB_8888;
    }

    /**
     * Returns the reciprocal of the smallest scale that tileState reports, or -1 when it reports
     * none. For scales 0.5 and 0.25 the minimum is 0.25, so the result is 4. Callers treat any
     * negative result as unknown.
     */
    private float getCurrentMaxPreviewRectToDrawableScaleValue() {
        List<Float> scales = this.tileState.getScales();
        if (scales.size() > 0) {
            float min = scales.get(0);

            for (Float scale : scales) {
                if (scale < min) {
                    min = scale;
                }
            }

            return 1.0F / min;
        } else {
            return -1.0F;
        }
    }

    /**
     * Captures the imageRect current at this call so the result can be matched later. The load
     * runs on EXECUTOR and returns through DecodeResultTask to setTiles, which drops it if
     * imageRect was replaced in the meantime.
     */
    private void setImageFileInternal(ImageSource source) {
        RectF imageRect = this.imageRect;
        EXECUTOR.execute(new LoadImageTask(this, source, imageRect));
    }

    /**
     * Order matters here. reset clears imageRect, the placeholder, the entries and animations, so
     * the new rect must be assigned after it and before resetMatrices, which needs a non-null rect
     * to compute matrices.
     */
    private void setImageRect(RectF rect) {
        this.reset();
        this.imageRect = rect;
        this.resetMatrices();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Builds an animation whose insets start at maskRect and relax to the full image while alpha
     * falls from 1 to 0; reverse runs both the other way. Each inset is the mask's distance from
     * the mapped image edge as a fraction of the mapped size. Insets are not clamped, so a mask
     * reaching past the image gives negative ratios.
     */
    public Animator createRectAnimator(final Matrix matrix, final Rect maskRect, final boolean reverse) {
        RectF temp = new RectF(this.imageRect);
        matrix.mapRect(temp);
        // Example: the mapped image spans x 0..1000 and the mask starts at 100, so left is 100 and
        // leftRatio is 0.1; at value 0.5 every layer gets insetLeft 0.05.
        float left = maskRect.left - temp.left;
        float top = maskRect.top - temp.top;
        float right = temp.right - maskRect.right;
        float bottom = temp.bottom - maskRect.bottom;
        final float leftRatio = left / temp.width();
        final float topRatio = top / temp.height();
        final float rightRatio = right / temp.width();
        final float bottomRatio = bottom / temp.height();
        ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 0.0F);
        animator.addUpdateListener(new AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                if (reverse) {
                    value = 1.0F - value;
                }

                float finalLeft = leftRatio * value;
                float finalTop = topRatio * value;
                float finalRight = rightRatio * value;
                float finalBottom = bottomRatio * value;
                TileState tileState = TouchTileImageView.this.tileState;
                if (tileState.placeholder != null) {
                    tileState.placeholder.insetLeft = finalLeft;
                    tileState.placeholder.insetTop = finalTop;
                    tileState.placeholder.insetRight = finalRight;
                    tileState.placeholder.insetBottom = finalBottom;
                    tileState.placeholder.update();
                    tileState.placeholder.alpha = value;
                    tileState.placeholder.update();
                }

                for (int i = 0; i < tileState.entries.size(); ++i) {
                    TileBitmap tile = (tileState.entries.get(i)).tile;
                    tile.insetLeft = finalLeft;
                    tile.insetTop = finalTop;
                    tile.insetRight = finalRight;
                    tile.insetBottom = finalBottom;
                    tile.update();
                    tile.alpha = value;
                    tile.update();
                }

                if (tileState.holder != null) {
                    tileState.holder.tileBitmap.insetLeft = finalLeft;
                    tileState.holder.tileBitmap.insetTop = finalTop;
                    tileState.holder.tileBitmap.insetRight = finalRight;
                    tileState.holder.tileBitmap.insetBottom = finalBottom;
                    tileState.holder.tileBitmap.update();
                    tileState.holder.tileBitmap.alpha = value;
                    tileState.holder.tileBitmap.update();
                }

            }
        });
        return animator;
    }

    /**
     * Moves the visible part of the image from initialMaskRect to targetRect (view coordinates)
     * while the image itself moves, by insetting the placeholder, the tiles and the tile holder
     * against the image's current display rect. Alpha runs from initialAlpha to 1, or from 1 to
     * initialAlpha when reverse is false.
     */
    public Animator createMaskAnimator(final Rect targetRect, final Rect initialMaskRect, final float initialAlpha, final boolean reverse) {
        // Reused on every frame to hold the interpolated mask rect, so no RectF is allocated per
        // update.
        final RectF visible = new RectF();
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                visible.set(initialMaskRect.left + (targetRect.left - initialMaskRect.left) * value,
                        initialMaskRect.top + (targetRect.top - initialMaskRect.top) * value,
                        initialMaskRect.right + (targetRect.right - initialMaskRect.right) * value,
                        initialMaskRect.bottom + (targetRect.bottom - initialMaskRect.bottom) * value);
                // Read on every frame so the insets follow the image while a matrix animation
                // moves it at the same time.
                RectF display = TouchTileImageView.this.getCurrentDisplayRect();
                // Skips the frame when the image has no area, which would otherwise divide by zero
                // below.
                if (display.width() <= 0.0F || display.height() <= 0.0F) {
                    return;
                }
                // Insets are fractions of the current display size, clamped at 0. With the display
                // at 0..1000, visible.left 250 gives 0.25, and visible.left -50 gives 0.
                float left = Math.max(0.0F, (visible.left - display.left) / display.width());
                float top = Math.max(0.0F, (visible.top - display.top) / display.height());
                float right = Math.max(0.0F, (display.right - visible.right) / display.width());
                float bottom = Math.max(0.0F, (display.bottom - visible.bottom) / display.height());
                float alpha = reverse ? initialAlpha + (1.0F - initialAlpha) * value : 1.0F - (1.0F - initialAlpha) * value;
                TileState tileState = TouchTileImageView.this.tileState;
                if (tileState.placeholder != null) {
                    tileState.placeholder.insetLeft = left;
                    tileState.placeholder.insetTop = top;
                    tileState.placeholder.insetRight = right;
                    tileState.placeholder.insetBottom = bottom;
                    tileState.placeholder.alpha = alpha;
                    tileState.placeholder.update();
                }
                for (int i = 0; i < tileState.entries.size(); ++i) {
                    TileBitmap tile = (tileState.entries.get(i)).tile;
                    tile.insetLeft = left;
                    tile.insetTop = top;
                    tile.insetRight = right;
                    tile.insetBottom = bottom;
                    tile.alpha = alpha;
                    tile.update();
                }
                if (tileState.holder != null) {
                    tileState.holder.tileBitmap.insetLeft = left;
                    tileState.holder.tileBitmap.insetTop = top;
                    tileState.holder.tileBitmap.insetRight = right;
                    tileState.holder.tileBitmap.insetBottom = bottom;
                    tileState.holder.tileBitmap.alpha = alpha;
                    tileState.holder.tileBitmap.update();
                }
            }
        });
        return animator;
    }

    /**
     * Called at the top of many public mutators; it throws when the calling thread's looper is not
     * the main looper, including threads that have no looper.
     */
    public final void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new AndroidRuntimeException("TouchTileImageView method can only be call on main thread");
        }
    }

    /**
     * Uses the real pixel size as the image rect, so 4000x3000 gives the rect 0,0,4000,3000; like
     * any new rect, this resets drawn content and animations.
     */
    public void setImageSize(int pixelWidth, int pixelHeight) {
        this.checkMainThread();
        RectF rect = new RectF(0.0F, 0.0F, (float) pixelWidth, (float) pixelHeight);
        this.setImageRect(rect);
    }

    @Override
    public void drawImage(Canvas canvas) {
        RectF imageRect = this.imageRect;
        if (imageRect != null) {
            // Nothing is drawn until an image rect exists, so even a placeholder-only view needs
            // setImageSize or setImageAspectRatio first.
            this.tileState.draw(canvas, imageRect, this.getViewRect(), this.viewVisibleRect, this.currentMatrix);
        }

    }

    /**
     * Passes reverse as the shadowMaskRect flag of animateFromRectWithMask, with no insets, zero
     * inset and alpha, and no line paths.
     */
    public void animateFromRect(Rect rect, Rect targetMaskRect, boolean reverse, MatrixMapper mapper) {
        this.animateFromRectWithMask(rect, null, targetMaskRect, reverse, 0, 0.0F, mapper, null);
    }

    /**
     * Runs the full transition through animateFromRectInternal. rect becomes the mask rect,
     * targetMaskRect becomes the initial mask rect, and reverse turns on the extra end-rect fade.
     * runnable runs when the transition finishes, or at once when the view is detached.
     */
    public void animateFromRectWithCallback(final Rect rect, final Rect targetMaskRect, final boolean reverse, final MatrixMapper mapper, final Runnable runnable) {
        this.animateFromRectInternal(rect, null, targetMaskRect, reverse, 0, 0.0F, mapper, null, runnable);
    }

    /**
     * Stores the appear animation in pendingRunnable and runs it at once only when an image rect
     * and a non-identity matrix exist; otherwise resetMatrices runs it after layout.
     */
    public void animateFromRectWithMask(final Rect rect, int[] maskInsetPixel, final Rect targetMaskRect, boolean shadowMaskRect, int shadowMaskRectInsetPixel, float shadowMaskRectAlpha, MatrixMapper mapper, LinePaths linePaths) {
        boolean srcRectInValid = rect == null || rect.isEmpty();
        boolean dstRectInValid = targetMaskRect == null || targetMaskRect.isEmpty();
        if (!srcRectInValid && !dstRectInValid && mapper != null) {
            this.pendingRunnable = new Runnable() {
                public void run() {
                    TouchTileImageView.this.pendingRunnable = null;
                    int[] mWindowLocation = new int[2];
                    TouchTileImageView.this.getLocationOnScreen(mWindowLocation);
                    rect.offset(-mWindowLocation[0], -mWindowLocation[1]);
                    targetMaskRect.offset(-mWindowLocation[0], -mWindowLocation[1]);
                    RectF enlargedSourceRect = TouchTileImageView.this.imageRect;
                    throw null;
                }
            };
        } else {
            // Used when the rects or the mapper are missing: fades the view from 0 to 1 over 200
            // ms.
            this.pendingRunnable = new Runnable() {
                public void run() {
                    TouchTileImageView.this.pendingRunnable = null;
                    TouchTileImageView.this.appearAnimator = new AnimatorSet();
                    TouchTileImageView.this.appearAnimator.addListener(new AnimatorListenerAdapter() {
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            TouchTileImageView.this.appearAnimator = null;
                            // appearAnimator is cleared before runPendingActions, so actions that
                            // call runWhenReady again run at once instead of being queued.
                            TouchTileImageView.this.runPendingActions();
                        }
                    });
                    ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F});
                    animator.addUpdateListener(new AnimatorUpdateListener() {
                        public void onAnimationUpdate(ValueAnimator animation) {
                            // With a callback set, the host activity's background alpha follows
                            // the same 0 to 1 value as the view.
                            if (callback != null) {
                                float value = (Float) animation.getAnimatedValue();
                                ((PreviewActivityCallback) callback).activity.applyBackgroundAlpha(value);
                            }

                            TouchTileImageView.this.setAlpha((Float) animation.getAnimatedValue());
                        }
                    });
                    TouchTileImageView.this.appearAnimator.playTogether(new Animator[]{animator});
                    TouchTileImageView.this.appearAnimator.setInterpolator(TouchTileImageView.this.getInterpolator());
                    TouchTileImageView.this.appearAnimator.setDuration(200L);
                    TouchTileImageView.this.appearAnimator.start();
                }
            };
        }

        // An identity matrix is taken to mean the image is not laid out yet; in that case
        // resetMatrices runs the runnable once the view has a size and a rect.
        if (this.imageRect != null && !this.currentMatrix.isIdentity()) {
            this.pendingRunnable.run();
        }

    }

    /**
     * Plays the transition that moves the image into maskRect. The matrix animates from
     * currentMatrix to the mapper's matrix while the visible area moves from initialMaskRect to
     * maskRect less maskInsets, optionally with a fade toward an inset maskRect. If rects, the
     * mapper or the image rect are missing, it falls back to fading the view out. runnable runs
     * when either path ends.
     */
    public void animateFromRectInternal(Rect maskRect, final int[] maskInsets, Rect initialMaskRect, final boolean initialMaskRectReverse, int initialMaskRectInset, float initialMaskRectAlpha, final MatrixMapper mapper, final LinePaths linePaths, final Runnable runnable) {
        // A transition already running takes priority: this call is dropped, and its runnable is
        // not run.
        if (this.appearAnimator != null && this.appearAnimator.isRunning()) {
            return;
        }
        // When the view is not attached, no animator is built and the completion runs
        // synchronously.
        if (!ViewCompat.isAttachedToWindow(this)) {
            runnable.run();
            return;
        }
        // Subclass hook; it runs before any animator is created.
        this.onReady();
        boolean maskRectInvalid = maskRect == null || maskRect.isEmpty();
        boolean initialMaskRectInvalid = initialMaskRect == null || initialMaskRect.isEmpty();
        if (this.imageRect != null && !maskRectInvalid && !initialMaskRectInvalid && mapper != null) {
            int[] mWindowLocation = new int[2];
            // Both rects arrive in screen coordinates and are shifted into view coordinates in
            // place, so the caller's Rect objects are changed.
            this.getLocationOnScreen(mWindowLocation);
            maskRect.offset(-mWindowLocation[0], -mWindowLocation[1]);
            initialMaskRect.offset(-mWindowLocation[0], -mWindowLocation[1]);
            RectF imageRect = this.imageRect;
            // Also used by the end-rect fade, so that fade's ratios are measured against where the
            // image will end, not where it starts.
            Matrix dstMatrix = mapper.computeMatrix(imageRect, maskRect);
            Animator matrixAnimator = createTransitionAnimator(new Matrix(this.currentMatrix), new Matrix(dstMatrix), linePaths);
            Rect finalTargetRect = new Rect(maskRect);
            // The insets shrink the target mask side by side in left, top, right, bottom order;
            // for example {0, 20, 0, 20} trims 20 px from the top and bottom.
            if (maskInsets != null) {
                if (maskInsets.length != 4) {
                    throw new IllegalArgumentException("maskInsetPixel length must equal 4");
                }

                finalTargetRect.left += maskInsets[0];
                finalTargetRect.top += maskInsets[1];
                finalTargetRect.right -= maskInsets[2];
                finalTargetRect.bottom -= maskInsets[3];
            }

            // Always built with reverse true, so alpha rises from initialMaskRectAlpha to 1 while
            // the visible area moves.
            Animator initialRectAnimator = createMaskAnimator(finalTargetRect, initialMaskRect, initialMaskRectAlpha, true);
            Animator endRectAnimator = null;
            // Only on request: fades the layers toward maskRect shrunk by initialMaskRectInset on
            // every side, measured under dstMatrix.
            if (initialMaskRectReverse) {
                Rect endRect = new Rect(maskRect);
                endRect.inset(initialMaskRectInset, initialMaskRectInset);
                endRectAnimator = createRectAnimator(dstMatrix, endRect, true);
            }

            final AnimatorSet maskAnimatorSet = new AnimatorSet();
            boolean hasDelay = false;
            if (endRectAnimator != null) {
                RectF imageRect2 = this.getCurrentDisplayRect();
                // When the current display rect lies wholly inside the view, both run together;
                // when it spills past an edge, hasDelay moves the mask animation into the second
                // half.
                if (imageRect2.left >= 0.0F && imageRect2.top >= 0.0F && imageRect2.right <= (float) this.getWidth() && imageRect2.bottom <= (float) this.getHeight()) {
                    maskAnimatorSet.playTogether(initialRectAnimator, endRectAnimator);
                } else {
                    hasDelay = true;
                    maskAnimatorSet.playTogether(endRectAnimator, initialRectAnimator);
                }
            } else {
                maskAnimatorSet.playTogether(initialRectAnimator);
            }

            if (linePaths != null) {
                throw null;
            }

            Animator alphaToFullTransparent = this.getAlphaToFullTransparentAnimator();
            if (linePaths != null && alphaToFullTransparent != null) {
                throw null;
            }

            // Sets the tile drawable's queueFrozen flag before the transition starts; this method
            // does not clear it again.
            TileHolder holder = this.tileState.holder;
            if (holder != null) {
                holder.tileBitmap.drawable.queueFrozen = true;
            }

            this.appearAnimator = new AnimatorSet();
            if (alphaToFullTransparent != null) {
                this.appearAnimator.playTogether(new Animator[]{matrixAnimator, maskAnimatorSet, alphaToFullTransparent});
            } else {
                this.appearAnimator.playTogether(new Animator[]{matrixAnimator, maskAnimatorSet});
            }

            this.appearAnimator.setInterpolator(this.getInterpolator());
            if (linePaths == null) {
                this.appearAnimator.setDuration(200L);
            }

            // Splits the time in two, so the mask move waits for one half and runs during the
            // other. If the largest duration is 200 ms, it waits 100 ms and runs 100 ms, and the
            // end-rect fade has the first half to itself.
            if (hasDelay) {
                long childDuration = Math.max(Math.max(maskAnimatorSet.getDuration(), endRectAnimator.getDuration()), this.appearAnimator.getDuration()) / 2L;
                initialRectAnimator.setStartDelay(childDuration);
                initialRectAnimator.setDuration(childDuration);
            }

            // appearAnimator is cleared before runnable runs, so the completion may start a new
            // transition.
            this.appearAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    TouchTileImageView.this.appearAnimator = null;
                    runnable.run();
                }
            });
        } else {
            // Fallback: fades the view from 1 to 0, playing the subclass's transparency animator
            // alongside when it provides one; runnable runs when this fade ends.
            ValueAnimator fallbackAnimator = this.getDefaultDisappearFallbackAnimator();
            fallbackAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    runnable.run();
                }
            });
            this.appearAnimator = new AnimatorSet();
            this.appearAnimator.addListener(new AnimatorListenerAdapter() {
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    TouchTileImageView.this.appearAnimator = null;
                }
            });
            Animator innerAnimator = this.getAlphaToFullTransparentAnimator();
            if (innerAnimator != null) {
                this.appearAnimator.playTogether(new Animator[]{fallbackAnimator, innerAnimator});
            } else {
                this.appearAnimator.play(fallbackAnimator);
            }

            this.appearAnimator.setInterpolator(this.getInterpolator());
            this.appearAnimator.setDuration(200L);
        }

        // Both branches leave appearAnimator set at this point, so isReadyForAnimation stays false
        // until an end listener clears it.
        this.appearAnimator.start();
    }

    /**
     * Installs decoders as the new tile holder, replacing and releasing any previous one, and
     * copies the debug and cache flags from tileState onto its drawable. DecodeResultTask calls it
     * on the UI thread.
     */
    public void setTiles(RectF rect, List<TileSource> decoders, int rotation) {
        // A reference check, not equals: a load started for an earlier image rect is dropped even
        // if the new rect has the same size, because setImageRect assigns a new RectF.
        if (this.imageRect != rect) {
            return;
        }
        TileHolder newHolder = new TileHolder(new TileDrawable(decoders, rotation, this.preferredBitmapConfig, EXECUTOR), this, this.imageRect);
        TileState tileState = this.tileState;
        TileHolder oldHolder = tileState.holder;
        if (oldHolder != null) {
            oldHolder.release();
            tileState.holder = null;
        }
        tileState.holder = newHolder;
        TileDrawable tileDrawable = tileState.holder.tileBitmap.drawable;
        tileDrawable.setDebug(tileState.debug);
        tileDrawable.setBitmapReuse(tileState.useInBitmap);
        tileDrawable.setPrefetchNearby(tileState.useLruCache);
        tileDrawable.setPrefetchAll(tileState.usePrefetch);
        // The new holder's matrix now drives updateLayout, so the strategy scale and the limits
        // are recomputed for it.
        this.updateLayout();
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Runs a snapshot of the queue, so actions that enqueue others while running do not disturb
     * the loop; those new actions stay queued for the next call.
     */
    public void runPendingActions() {
        List<Runnable> copyList = new ArrayList(this.pendingActions);

        for (int i = 0; i < copyList.size(); ++i) {
            ((Runnable) copyList.get(i)).run();
        }

        // removeAll drops every occurrence of the actions just run, including a later-added
        // duplicate of the same instance.
        this.pendingActions.removeAll(copyList);
    }

    /**
     * Hook for subclasses, called by animateFromRectInternal on an attached view; it does nothing
     * here.
     */
    public void onReady() {
    }

    public abstract Animator getAlphaToOpacityAnimator();

    /**
     * May return null; animateFromRectInternal checks for that and then plays its other animators
     * without it.
     */
    public abstract Animator getAlphaToFullTransparentAnimator();

    /**
     * Detaching releases the tile holder, and only setTiles installs a new one, so tiles need
     * another setImageFile before they draw again.
     */
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TileHolder holder = this.tileState.holder;
        if (holder != null) {
            holder.release();
            this.tileState.holder = null;
        }
    }

    /**
     * Releases the tile holder and its decoded tiles, as detaching does; a new image can be set
     * afterwards.
     */
    public void recycle() {
        TileHolder holder = this.tileState.holder;
        if (holder != null) {
            holder.release();
            this.tileState.holder = null;
        }
    }

    /**
     * Clears everything tied to the old image: the placeholder, the entries, the other tileState
     * data and imageRect, and it replaces both matrices with identity. Ending animations here
     * fires their end listeners, which can run queued completions.
     */
    public final void reset() {
        this.tileState.placeholder = null;
        this.tileState.clearAll();
        this.tileState.entries.clear();
        this.imageRect = null;
        this.baseMatrix = new Matrix();
        this.currentMatrix = new Matrix();
        this.cancelAnimations();
    }

    /**
     * Passes the current content's matrix to the strategy and then recomputes scale limits; does
     * nothing until the view has a size, an image rect and a strategy.
     */
    public final void updateLayout() {
        if (this.getWidth() > 0 && this.getHeight() > 0 && this.imageRect != null && this.configuration != null) {
            TileHolder holder = this.tileState.holder;
            Matrix baseMatrix = null;
            // Matrix source in order of priority: the tile holder, then the first sorted entry,
            // then identity.
            if (holder != null) {
                baseMatrix = holder.matrix;
            } else if (this.tileState.entries.size() > 0) {
                baseMatrix = this.tileState.entries.get(0).matrix;
            } else {
                baseMatrix = new Matrix();
            }

            this.configuration.updateScale(baseMatrix);
            this.updateScaleLimits();
        }
    }

    /**
     * Recomputes the resting layout. The strategy gets the bounds, and its rotated matrix becomes
     * baseMatrix and, as a copy, currentMatrix, which discards any zoom or pan. Limits are then
     * refreshed and any waiting appear animation starts, which is how an animation requested
     * before the first layout gets going.
     */
    public final void resetMatrices() {
        if (this.getWidth() > 0 && this.getHeight() > 0 && this.imageRect != null) {
            if (this.configuration != null) {
                RectF originRect = new RectF(this.imageRect);
                this.configuration.setBounds(this.getViewRect(), originRect);
                Matrix configMatrix = new Matrix(this.configuration.getRotatedMatrix(this.getImageRotateDegrees()));
                this.baseMatrix.set(configMatrix);
                this.currentMatrix.set(configMatrix);
                this.setImageMatrix(new Matrix(this.currentMatrix));
                this.updateScaleLimits();
                if (this.pendingRunnable != null) {
                    this.pendingRunnable.run();
                }
            }

        }
    }

    /**
     * Stored on tileState so that a holder created later by setTiles gets the same value; the
     * current holder, if there is one, is updated now.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
        this.tileState.debug = this.debug;
        if (this.tileState.holder != null) {
            this.tileState.holder.tileBitmap.drawable.setDebug(this.tileState.debug);
        }

    }

    /**
     * Same pattern as setDebug: stored for future holders and pushed to the current one as its
     * drawable's bitmap-reuse setting.
     */
    public void setUseInBitmap(boolean enableUseInBitmap) {
        int sdkInt = Build.VERSION.SDK_INT;
        this.tileState.useInBitmap = enableUseInBitmap;
        if (this.tileState.holder != null) {
            this.tileState.holder.tileBitmap.drawable.setBitmapReuse(this.tileState.useInBitmap);
        }
    }

    /**
     * Stored for future holders; the current drawable receives it as its prefetch-nearby setting.
     */
    public void setUseLruCache(boolean enableLruCache) {
        this.tileState.useLruCache = enableLruCache;
        if (this.tileState.holder != null) {
            this.tileState.holder.tileBitmap.drawable.setPrefetchNearby(this.tileState.useLruCache);
        }

    }

    /**
     * Stored for future holders; the current drawable receives it as its prefetch-all setting.
     */
    public void setUsePrefetch(boolean usePrefetch) {
        this.tileState.usePrefetch = usePrefetch;
        if (this.tileState.holder != null) {
            this.tileState.holder.tileBitmap.drawable.setPrefetchAll(this.tileState.usePrefetch);
        }

    }

    /**
     * Needs an image rect because the placeholder is built from it. reset drops the placeholder,
     * so it must be set again after each new rect.
     */
    public void setPlaceHolderBackgroundColor(int placeHolderBackgroundColor) {
        if (this.imageRect == null) {
            throw new IllegalArgumentException("call setImageAspectRatio first");
        } else {
            this.checkMainThread();
            PlaceHolderBitmap placeHolderBitmap = new PlaceHolderBitmap(placeHolderBackgroundColor, this.imageRect);
            this.tileState.placeholder = new TileBitmap<>(placeHolderBitmap);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Null drawables are ignored. Entries are sorted again with EntryComparator after each add.
     * When there is no tile holder, the first sorted entry's matrix drives updateLayout, so the
     * sort decides which image sets the scale.
     */
    public void addImageWithType(final Drawable tileDrawable, DisplayMode displayMode) {
        if (tileDrawable != null) {
            if (this.imageRect == null) {
                throw new IllegalArgumentException("call setImageAspectRatio first");
            } else {
                this.checkMainThread();
                DrawableEntry entry = new DrawableEntry(tileDrawable, this, this.imageRect, displayMode);
                this.tileState.entries.add(entry);
                Collections.sort(this.tileState.entries, new EntryComparator(this.tileState));
                this.updateLayout();
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    public void addImage(Drawable tileDrawable) {
        this.addImageWithType(tileDrawable, DisplayMode.NONE);
    }

    /**
     * Matches by identity and removes only the first hit; layout and redraw run even when nothing
     * matched.
     */
    public void removeImage(Drawable tileDrawable) {
        if (tileDrawable != null) {
            this.checkMainThread();
            DrawableEntry removeEntry = null;

            for (int i = 0; i < this.tileState.entries.size(); ++i) {
                DrawableEntry entry = this.tileState.entries.get(i);
                if (entry.tile.drawable == tileDrawable) {
                    removeEntry = entry;
                    break;
                }
            }

            if (removeEntry != null) {
                this.tileState.entries.remove(removeEntry);
            }

            this.updateLayout();
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * Iterates over a copy because removeImage changes the entry list.
     */
    public void removeAllImages() {
        this.checkMainThread();
        List<Drawable> drawables = new ArrayList(this.getImageDrawables());

        for (int i = 0; i < drawables.size(); ++i) {
            this.removeImage(drawables.get(i));
        }

    }

    /**
     * Claims both the TileBitmap wrapper and its inner drawable for each entry, the placeholder
     * and the holder, so their invalidation requests redraw this view through invalidateDrawable.
     */
    public boolean verifyDrawable(Drawable who) {
        if (super.verifyDrawable(who)) {
            return true;
        } else {
            for (int i = 0; i < this.tileState.entries.size(); ++i) {
                if (who == this.tileState.entries.get(i).tile || who == ((DrawableEntry) this.tileState.entries.get(i)).tile.drawable) {
                    return true;
                }
            }

            if (this.tileState.placeholder != null && (who == this.tileState.placeholder || who == this.tileState.placeholder.drawable)) {
                return true;
            } else {
                return this.tileState.holder != null && (who == this.tileState.holder.tileBitmap || who == this.tileState.holder.tileBitmap.drawable);
            }
        }
    }

    /**
     * Ready means neither appearAnimator nor imageRatioAnimator is set. A field that is set but
     * not running is treated as a broken state and throws instead of returning.
     */
    public boolean isReadyForAnimation() {
        if (this.appearAnimator != null && !this.appearAnimator.isRunning()) {
            throw new IllegalStateException("mAppearOrDisAppearAnimator is not null but not running");
        } else if (this.imageRatioAnimator != null && !this.imageRatioAnimator.isRunning()) {
            throw new IllegalStateException("mImageRatioSwitchAnimator is not null but not running");
        } else {
            boolean appearAnimatorIsRunning = this.appearAnimator == null;
            boolean imageRatioAnimatorIsRunning = this.imageRatioAnimator == null;
            return appearAnimatorIsRunning && imageRatioAnimatorIsRunning;
        }
    }

    /**
     * Runs the action now when ready; otherwise queues it for runPendingActions, which the fade-in
     * appear animation calls when it ends.
     */
    public void runWhenReady(Runnable pendingAction) {
        if (this.isReadyForAnimation()) {
            pendingAction.run();
        } else {
            this.pendingActions.add(pendingAction);
        }

    }

    /**
     * Converts minScale into drawable units by dividing by the preview-to-drawable rate: minScale
     * 0.8 with rate 4 gives 0.2. Returns -1 when tileState reports no scales.
     */
    public float getCurrentMinScaleValue() {
        float previewRectMappingToDrawableScaleValue = this.getCurrentMaxPreviewRectToDrawableScaleValue();
        return previewRectMappingToDrawableScaleValue < 0.0F ? -1.0F : this.minScale / previewRectMappingToDrawableScaleValue;
    }

    public float getCurrentMaxScaleValue() {
        float previewRectMappingToDrawableScaleValue = this.getCurrentMaxPreviewRectToDrawableScaleValue();
        return previewRectMappingToDrawableScaleValue < 0.0F ? -1.0F : this.maxScale / previewRectMappingToDrawableScaleValue;
    }

    public float getMinScaleValue() {
        return this.minScale;
    }

    public float getMaxScaleValue() {
        return this.maxScale;
    }

    public List<Drawable> getImageDrawables() {
        this.checkMainThread();
        return this.tileState.getDrawables();
    }

    /**
     * Derives minScale and maxScale from the strategy's matrices for the current rotation, the
     * caller's suggested limits and the view size. It needs a non-null image rect and runs after
     * each layout change.
     */
    public final void updateScaleLimits() {
        final float scaleRate = this.getCurrentMaxPreviewRectToDrawableScaleValue();
        float suggestMaxScaleValue = -1.0F;
        // Suggestions are converted to matrix units with the same rate, so suggestMaxScale 2 at
        // rate 4 becomes 8; without a rate they count as absent.
        if (this.suggestMaxScale > 0.0F && scaleRate > 0.0F) {
            suggestMaxScaleValue = this.suggestMaxScale * scaleRate;
        }

        float suggestMinScaleValue = -1.0F;
        if (this.suggestMinScale > 0.0F && scaleRate > 0.0F) {
            suggestMinScaleValue = this.suggestMinScale * scaleRate;
        }

        // baseScale is the scale of findBestMatrix's result; miniumScale is 80% of the scale of
        // getBaseMatrix's result, so 0.5 becomes 0.4.
        float baseScale = ScaleMath.scaleOf(this.configuration.findBestMatrix(this.getImageRotateDegrees()));
        float baseScaleMiniumScale = ScaleMath.scaleOf(this.configuration.getBaseMatrix(this.getImageRotateDegrees()));
        float miniumScale = baseScaleMiniumScale * 0.8F;
        // With no suggested minimum, the minimum lets the image shrink to a small preview box: a
        // quarter of the short side and a fifth of the long side, or a fifth of each for a square
        // view. For a 1080x1920 view and a 3000x2000 image rect, the box is 270x384, the rates are
        // 0.09 and 0.192, and 0.192 is chosen.
        if (!(suggestMinScaleValue > 0.0F)) {
            int previewWidth;
            int previewHeight;
            if (getHeight() > getWidth()) {
                previewWidth = getWidth() / 4;
                previewHeight = getHeight() / 5;
            } else if (getHeight() < getWidth()) {
                previewWidth = getWidth() / 5;
                previewHeight = getHeight() / 4;
            } else {
                previewWidth = getWidth() / 5;
                previewHeight = getHeight() / 5;
            }

            RectF displayRect = this.getBaseOriginDisplayRect();
            float rateW = (float) previewWidth / displayRect.width();
            float rateH = (float) previewHeight / displayRect.height();
            suggestMinScaleValue = Math.max(rateW, rateH);
        }

        // The smaller value wins, so minScale never exceeds 80% of the base matrix scale: with
        // 0.192 against 0.4 it is 0.192.
        this.minScale = Math.min(suggestMinScaleValue, miniumScale);
        // With a suggestion, maxScale is at least baseScale; without one it is 1.5 times
        // baseScale, so 0.6 gives 0.9.
        if (suggestMaxScaleValue > 0.0F) {
            this.maxScale = Math.max(baseScale, suggestMaxScaleValue);
        } else {
            this.maxScale = baseScale * 1.5F;
        }

        // Keeps the range non-empty by raising maxScale to minScale when needed.
        this.maxScale = Math.max(this.maxScale, this.minScale);
    }

    public float getSuggestMinScaleValue() {
        return this.suggestMinScale;
    }

    /**
     * Assigns before checking, so a rejected value stays stored after the exception. With both
     * defaults at -1, setting a positive minimum first throws, so set the maximum first.
     */
    public void setSuggestMinScaleValue(float mSuggestMinScale) {
        this.suggestMinScale = mSuggestMinScale;
        if (this.suggestMinScale > this.suggestMaxScale) {
            throw new IllegalArgumentException("SuggestMinScaleValue > SuggestMaxScaleValue, error");
        }
    }

    public float getSuggestMaxScaleValue() {
        return this.suggestMaxScale;
    }

    /**
     * Same check as the setter above: lowering the maximum below the stored minimum throws, with
     * the new value already kept.
     */
    public void setSuggestMaxScaleValue(float mSuggestMaxScale) {
        this.suggestMaxScale = mSuggestMaxScale;
        if (this.suggestMinScale > this.suggestMaxScale) {
            throw new IllegalArgumentException("SuggestMinScaleValue > SuggestMaxScaleValue, error");
        }
    }

    /**
     * Fixes the height at 2000 and derives the width, so ratio 1.5 gives a 3000x2000 rect; like
     * setImageSize, it resets content and animations.
     */
    public void setImageAspectRatio(float pageAspectRatio) {
        this.checkMainThread();
        RectF rect = new RectF(0.0F, 0.0F, pageAspectRatio * 2000.0F, 2000.0F);
        this.setImageRect(rect);
    }

    /**
     * Width over height of the current rect, or -1 before any rect is set.
     */
    public float getImageAspectRatio() {
        return this.imageRect == null ? -1.0F : this.imageRect.width() / this.imageRect.height();
    }

    /**
     * Each open() asks the ContentResolver for a fresh stream, because LoadImageTask opens the
     * source two or three times; a missing file gives null, which ends the load without tiles.
     */
    public void setImageFile(Uri uri) {
        ImageSource source = new ImageSource() {
            public InputStream open() {
                try {
                    return TouchTileImageView.this.getContext().getContentResolver().openInputStream(uri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            public void release() {
            }
        };
        this.setImageFileInternal(source);
    }

    public void setImageFile(String path) {
        File file = new File(path);
        this.setImageFile(file);
    }

    public void setImageFile(ImageSource source) {
        this.setImageFileInternal(source);
    }

    /**
     * Every open wraps the same descriptor and seeks it to 0, since these streams share the
     * descriptor's position and each read must start at the beginning of the file. A failed seek
     * is only logged, and the stream is still returned.
     */
    public void setImageFile(final FileDescriptor fd) {
        ImageSource source = new ImageSource() {
            public InputStream open() {
                FileInputStream in = new FileInputStream(fd);
                try {
                    in.getChannel().position(0L);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return in;
            }

            public void release() {
            }
        };
        this.setImageFileInternal(source);
    }

    /**
     * Opens a new FileInputStream for each open() call; a missing file yields null.
     */
    public void setImageFile(final File file) {
        ImageSource source = new ImageSource() {
            public InputStream open() {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            public void release() {
            }
        };
        this.setImageFileInternal(source);
    }

    /**
     * Switches to a new aspect ratio, and optionally a new strategy. When the view is laid out,
     * ready and given a calculator, it animates from where the image was to its new resting
     * layout; otherwise the new rect is applied without animation.
     */
    public void animateToConfiguration(float ratio, TransformStrategy configuration, TransitionCalculator stateCalculator) {
        this.checkMainThread();
        RectF imageRect = new RectF(0.0F, 0.0F, ratio * 2000.0F, 2000.0F);
        if (this.getWidth() != 0 && this.getHeight() != 0 && this.getBaseOriginDisplayRect() != null && stateCalculator != null && this.isReadyForAnimation()) {
            // Captured before setImageRect, which resets the matrices; after that call only the
            // new layout is available.
            RectF fromRect = this.getCurrentDisplayRect();
            this.setImageRect(imageRect);
            if (configuration != null && !this.configuration.equals(configuration)) {
                this.setConfiguration(configuration);
            }

            RectF fromBounds = new RectF(fromRect);
            RectF toRect = new RectF(this.getCurrentDisplayRect());
            // After the reset and any strategy change, this is the new resting matrix; the
            // calculator returns the start matrix, built from the old and new display rects.
            Matrix fromMatrix = new Matrix(this.getCurrentDisplayMatrix());
            Matrix toMatrix = stateCalculator.mapTransition(new RectF(fromBounds), new RectF(toRect), new Matrix(fromMatrix));
            ValueAnimator imageRatioAnimator = null;
            if (toMatrix != null && !toMatrix.equals(fromMatrix)) {
                // Evaluates from the calculator's matrix to the new resting matrix, so the image
                // starts where the calculator placed it and settles into the layout. No animator
                // is made when the calculator returns null or the two matrices already match.
                imageRatioAnimator = ValueAnimator.ofObject(new MatrixEvaluator(), new Object[]{new Matrix(toMatrix), new Matrix(fromMatrix)});
                imageRatioAnimator.addUpdateListener(new ZoomUpdateListener(this));
            }

            if (imageRatioAnimator != null) {
                this.imageRatioAnimator = imageRatioAnimator;
                this.imageRatioAnimator.addListener(new ZoomEndListener(this));
                this.imageRatioAnimator.setInterpolator(this.interpolator);
                this.imageRatioAnimator.setDuration(200L);
                this.imageRatioAnimator.start();
            }

            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // If the view is not laid out, not ready, or has no calculator, the rect is applied at
            // once, which resets content and any animation.
            this.setImageRect(imageRect);
        }

    }

    /**
     * Stores the given matrix without copying, so callers pass a fresh Matrix that they no longer
     * change.
     */
    public void setImageMatrix(Matrix matrix) {
        this.currentMatrix = matrix;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Null throws, and passing the same instance does nothing. A different strategy discards the
     * current matrices in favour of its own resting layout.
     */
    public void setConfiguration(TransformStrategy configuration) {
        if (configuration == null) {
            throw new NullPointerException("setConfiguration can't be null");
        } else {
            this.checkMainThread();
            if (this.configuration != configuration) {
                this.configuration = configuration;
                this.resetMatrices();
                this.updateLayout();
                ViewCompat.postInvalidateOnAnimation(this);
            }

        }
    }

    public TransformStrategy getConfiguration() {
        return this.configuration;
    }

    public RectF getViewRect() {
        return new RectF(0.0F, 0.0F, (float) this.getWidth(), (float) this.getHeight());
    }

    public RotateDegrees getImageRotateDegrees() {
        return this.rotateDegrees;
    }

    /**
     * Changing the rotation keeps the visible centre of the image under the view centre. That
     * point is taken into image coordinates through the inverse matrix, and the layout is rebuilt
     * for the new rotation. The point is then mapped back and moved to the centre before the edges
     * are clamped.
     */
    public void setImageRotateDegrees(RotateDegrees rotateDegrees) {
        this.checkMainThread();
        if (this.rotateDegrees != rotateDegrees) {
            this.rotateDegrees = rotateDegrees;
            if (this.getWidth() > 0 && this.getHeight() > 0 && this.imageRect != null && this.configuration != null) {
                this.cancelAnimations();
                float[] anchorPoint = null;
                // An identity matrix is taken to mean the image is not laid out, so no anchor is
                // kept.
                if (!this.currentMatrix.isIdentity()) {
                    RectF currentDisplayRect = this.getCurrentDisplayRect();
                    // intersect narrows the rect to the part inside the view; when nothing is
                    // visible, no anchor is kept and the image simply resets.
                    if (currentDisplayRect.intersect(this.getViewRect())) {
                        anchorPoint = new float[]{currentDisplayRect.centerX(), currentDisplayRect.centerY()};
                    }

                    if (anchorPoint != null) {
                        Matrix currentInverseMatrix = new Matrix();
                        this.currentMatrix.invert(currentInverseMatrix);
                        currentInverseMatrix.mapPoints(anchorPoint);
                    }
                }

                this.resetMatrices();
                this.updateLayout();
                if (anchorPoint != null) {
                    RectF viewRect = this.getViewRect();
                    // The anchor, now in image coordinates, goes through the new matrix and is
                    // then translated onto the view centre.
                    this.currentMatrix.mapPoints(anchorPoint);
                    this.currentMatrix.postTranslate(viewRect.centerX() - anchorPoint[0], viewRect.centerY() - anchorPoint[1]);
                    RectF displayRect = this.getCurrentDisplayRect();
                    // Horizontal clamp: an image no wider than the view is centred, and a wider
                    // one is shifted so that no gap shows at the left or right edge. For a view
                    // 1000 wide and an image spanning 50..1550, the image moves left by 50.
                    if (displayRect.width() <= viewRect.width()) {
                        this.currentMatrix.postTranslate(viewRect.centerX() - displayRect.centerX(), 0.0F);
                    } else if (displayRect.left > 0.0F) {
                        this.currentMatrix.postTranslate(-displayRect.left, 0.0F);
                    } else if (displayRect.right < viewRect.right) {
                        this.currentMatrix.postTranslate(viewRect.right - displayRect.right, 0.0F);
                    }

                    // Same clamp vertically, using the displayRect taken before the horizontal
                    // shift; that shift does not change its vertical extent.
                    if (displayRect.height() <= viewRect.height()) {
                        this.currentMatrix.postTranslate(0.0F, viewRect.centerY() - displayRect.centerY());
                    } else if (displayRect.top > 0.0F) {
                        this.currentMatrix.postTranslate(0.0F, -displayRect.top);
                    } else if (displayRect.bottom < viewRect.bottom) {
                        this.currentMatrix.postTranslate(0.0F, viewRect.bottom - displayRect.bottom);
                    }
                }

                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
    }

    public TimeInterpolator getInterpolator() {
        return this.interpolator;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * LoadImageTask reads this when it runs, so the change affects loads that have not started
     * yet.
     */
    public void setMultiThreadDecodeEnabled(boolean multiThreadDecode) {
        this.multiThreadDecode = multiThreadDecode;
    }

    /**
     * LoadImageTask reads this on its pool thread when it builds decoders.
     */
    public void setPictureRegionDecoderFactory(PictureRegionDecoderFactory factory) {
        this.pictureRegionDecoderFactory = factory;
    }

    /**
     * Returns a copy, so callers may change it without moving the image.
     */
    public Matrix getCurrentDisplayMatrix() {
        return new Matrix(this.currentMatrix);
    }

    /**
     * The image rect mapped through currentMatrix, which is where the image sits in view
     * coordinates; needs a non-null image rect.
     */
    public RectF getCurrentDisplayRect() {
        RectF currentDisplayRect = new RectF(this.getBaseOriginDisplayRect());
        this.getCurrentDisplayMatrix().mapRect(currentDisplayRect);
        return currentDisplayRect;
    }

    /**
     * The strategy's base matrix for the current rotation; updateScaleLimits takes its
     * minimum-scale floor from the same matrix.
     */
    public Matrix getMiniMatrix() {
        return this.configuration.getBaseMatrix(this.getImageRotateDegrees());
    }

    public RectF getMiniBaseDisplayRect() {
        RectF displayRect = new RectF(this.getBaseOriginDisplayRect());
        this.getMiniMatrix().mapRect(displayRect);
        return displayRect;
    }

    /**
     * Where the image would sit at the strategy's resting layout for the current rotation,
     * whatever the current zoom.
     */
    public RectF getDefaultDisplayRect() {
        RectF displayRect = new RectF(this.getBaseOriginDisplayRect());
        Matrix defaultMatrix = new Matrix(this.configuration.getRotatedMatrix(this.getImageRotateDegrees()));
        defaultMatrix.mapRect(displayRect);
        return displayRect;
    }

    public Matrix getBaseRectMatrix() {
        return new Matrix(this.baseMatrix);
    }

    public RectF getBaseDisplayRect() {
        RectF displayRect = new RectF(this.getBaseOriginDisplayRect());
        this.getBaseRectMatrix().mapRect(displayRect);
        return displayRect;
    }

    /**
     * A copy of the raw image rect, or null before one is set; the other display-rect helpers map
     * this copy.
     */
    public RectF getBaseOriginDisplayRect() {
        return this.imageRect == null ? null : new RectF(this.imageRect);
    }

    /**
     * Fades only the view's alpha, from 1 to 0; the matrix and layers are left as they are.
     */
    public ValueAnimator getDefaultDisappearFallbackAnimator() {
        ValueAnimator closeAnimator = ValueAnimator.ofFloat(new float[]{1.0F, 0.0F});
        closeAnimator.addUpdateListener(new AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                TouchTileImageView.this.setAlpha((Float) animation.getAnimatedValue());
            }
        });
        return closeAnimator;
    }

    /**
     * end() jumps each animator to its final state and fires its end listeners before the fields
     * are cleared, so pending completions still run.
     */
    public void cancelAnimations() {
        if (this.appearAnimator != null) {
            this.appearAnimator.end();
            this.appearAnimator = null;
        }

        if (this.imageRatioAnimator != null) {
            this.imageRatioAnimator.end();
            this.imageRatioAnimator = null;
        }

    }

    /**
     * Animates currentMatrix between two matrices through a shared AnimationState. One animator
     * interpolates all nine matrix values, while a second moves the mapped image centre along a
     * path from the start centre to the end centre; AnimationState.apply replaces the first
     * animator's translation with the second's.
     */
    public Animator createTransitionAnimator(Matrix startMatrix, Matrix endMatrix, LinePaths linePaths) {
        float[] startValue = new float[9];
        startMatrix.getValues(startValue);
        float[] endValue = new float[9];
        endMatrix.getValues(endValue);
        this.animationState = new AnimationState(this, startValue);
        PropertyValuesHolder holder = PropertyValuesHolder.ofObject(NON_TRANSLATIONS_PROPERTY, new FloatArrayEvaluator(new float[9]), new float[][]{startValue, endValue});
        ObjectAnimator matrixObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.animationState, new PropertyValuesHolder[]{holder});
        if (linePaths != null) {
            throw null;
        }

        if (linePaths != null) {
            throw null;
        }

        // The centre path is built by LINE_FACTORY between the image centres under the start and
        // end matrices; for example, centres (200, 300) and (540, 960) become its endpoints.
        PathFactory lineFactory = LinePaths.LINE_FACTORY;
        RectF originRect = new RectF(this.getBaseOriginDisplayRect());
        RectF mapStartRect = new RectF();
        RectF mapEndRect = new RectF();
        startMatrix.mapRect(mapStartRect, originRect);
        endMatrix.mapRect(mapEndRect, originRect);
        float startCenterX = mapStartRect.centerX();
        float startCenterY = mapStartRect.centerY();
        float endCenterX = mapEndRect.centerX();
        float endCenterY = mapEndRect.centerY();
        Path path = lineFactory.createPath(startCenterX, startCenterY, endCenterX, endCenterY);
        PropertyValuesHolder translationHolder = CompatHelper.factory.createPropertyValuesHolder(TRANSLATIONS_PROPERTY, path);
        ObjectAnimator translationAnimator = ObjectAnimator.ofPropertyValuesHolder(this.animationState, new PropertyValuesHolder[]{translationHolder});
        if (linePaths != null) {
            throw null;
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(new Animator[]{matrixObjectAnimator, translationAnimator});
        // Drops the shared AnimationState once both animators finish.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                TouchTileImageView.this.animationState = null;
            }
        });
        return animatorSet;
    }

    /**
     * A size change rebuilds the resting layout, which also starts any appear animation waiting in
     * pendingRunnable.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.resetMatrices();
        this.updateLayout();
    }

    /**
     * Redraws the whole view for its own layers; any other drawable goes to the default handling.
     */
    public void invalidateDrawable(Drawable who) {
        if (this.verifyDrawable(who)) {
            this.invalidate();
        } else {
            super.invalidateDrawable(who);
        }

    }

    public void logDebug(String message) {
        if (this.debug) {
        }

    }

    public void setCallback(AnimationCallback animationCallback) {
        this.callback = animationCallback;
    }

    public RectF getViewVisibleRect() {
        return this.viewVisibleRect == null ? null : new RectF(this.viewVisibleRect);
    }

    /**
     * Copies the rect and invalidates only when the value actually changes, including a switch to
     * or from null.
     */
    public void setViewVisibleRect(RectF viewVisibleRect) {
        this.checkMainThread();
        if (viewVisibleRect != null) {
            if (viewVisibleRect.equals(this.viewVisibleRect)) {
                return;
            }

            this.viewVisibleRect = new RectF(viewVisibleRect);
        } else {
            if (this.viewVisibleRect == null) {
                return;
            }

            this.viewVisibleRect = null;
        }

        this.invalidate();
    }

    public Config getPreferredBitmapConfig() {
        return this.preferredBitmapConfig;
    }

    public void setPreferredBitmapConfig(Config preferredBitmapConfig) {
        this.preferredBitmapConfig = preferredBitmapConfig;
    }

    static {
        // Six threads as both core and maximum, with an unbounded queue, so extra loads wait
        // instead of adding threads. Core threads also time out after 30 s idle, so the pool can
        // shrink to zero threads.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(6, 6, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        EXECUTOR = threadPoolExecutor;
        // Writes an evaluated set of nine matrix values into AnimationState.values and applies
        // them again, keeping the path translation on top.
        NON_TRANSLATIONS_PROPERTY = new Property<AnimationState, float[]>(float[].class, "nonTranslations") {
            @Override
            public void set(AnimationState object, float[] value) {
                System.arraycopy(value, 0, object.values, 0, value.length);
                object.apply();
            }

            @Override
            public float[] get(AnimationState object) {
                return null;
            }
        };
        // Receives points along the centre path and applies the matrix again with the new centre.
        TRANSLATIONS_PROPERTY = new Property<AnimationState, PointF>(PointF.class, "translations") {
            @Override
            public void set(AnimationState object, PointF value) {
                object.setTranslation(value);
            }

            @Override
            public PointF get(AnimationState object) {
                return null;
            }
        };
    }

    /**
     * Links the two transition animators to the view: values holds the interpolated matrix,
     * translateX and translateY hold the interpolated centre, and every change pushes a fresh
     * matrix to the view.
     */
    public static class AnimationState {
        public final float[] values;
        public final TouchTileImageView owner;
        public final Matrix matrix = new Matrix();
        public final RectF originRect;
        public final RectF tempRect = new RectF();
        public float translateX;
        public float translateY;

        /**
         * Clones the start values and applies them at once, so currentMatrix is replaced before
         * the first frame.
         */
        public AnimationState(TouchTileImageView view, float[] initialValues) {
            this.owner = view;
            this.originRect = new RectF(this.owner.getBaseOriginDisplayRect());
            this.values = initialValues.clone();
            this.apply();
        }

        /**
         * Rebuilds the matrix, then shifts it so the mapped image centre lands on (translateX,
         * translateY). With the mapped centre at (100, 100) and the target at (150, 80), it
         * post-translates by (50, -20). Scale and rotation come from values, and position comes
         * from the path.
         */
        public final void apply() {
            this.matrix.setValues(this.values);
            this.matrix.mapRect(this.tempRect, this.originRect);
            float targetX = this.translateX;
            float targetY = this.translateY;
            float currentX = this.tempRect.centerX();
            float currentY = this.tempRect.centerY();
            float dx = targetX - currentX;
            float dy = targetY - currentY;
            this.matrix.postTranslate(dx, dy);
            this.owner.setImageMatrix(new Matrix(this.matrix));
        }

        public void setTranslation(PointF translation) {
            this.translateX = translation.x;
            this.translateY = translation.y;
            this.apply();
        }
    }
}
