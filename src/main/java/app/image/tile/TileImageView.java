/*
 * A zoomable view that shows one drawable at a time and chooses its transform strategy from the
 * drawable's aspect ratio, treating images at least three times taller than wide apart.
 * setDrawable compares each drawable's ratio with imageAspectRatio and either adds it directly or
 * defers to applyDrawableChange, which animates to a new configuration. imageAspectRatio and
 * isLargeTile are shared by these paths and by the size and ratio overrides. The lazily created
 * MultiDraweeHolder is attached and detached with the window, and initialize clears everything for
 * reuse.
 */
package app.image.tile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.base.BaseApplication;

import com.bytedance.common.utility.Logger;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.core.view.ViewCompat;

import image.zoom.DisplayMode;
import image.zoom.ScaleContext;
import image.zoom.TransitionCalculator;
import image.zoom.ZoomableImageView;
import app.mapping.CenterCropMapper;
import app.mapping.CenterVerticalMapper;
import app.mapping.FillWidthMapper;
import app.matrix.MatrixEvaluator;
import app.transform.BasicTransformer;
import app.transform.TransformStrategy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import com.facebook.drawee.view.MultiDraweeHolder;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;

/**
 * @Function: 支持超大图滑动
 */
public class TileImageView extends ZoomableImageView{

    /**
     * Creates the MultiDraweeHolder on first access through HolderFactory, so attach, detach and
     * add all share one holder.
     */
    public final Lazy draweeHolderDelegate;

    /**
     * Null means no drawable has been taken since construction or initialize, which sends
     * setDrawable down its first-image branch.
     */
    public Float imageAspectRatio;

    /**
     * 图片宽度和高度
     */
    public int imageWidth;

    public int imageHeight;

    /**
     * Whether the current content passed isExtremeAspect; applyDrawableChange compares against it
     * to tell whether the strategy must change.
     */
    public boolean isLargeTile;

    /**
     * Last style passed to setPullDownToDismissStyle; getDefaultDisappearFallbackAnimator builds
     * its own animator only when this is not Transition.
     */
    public ScaleContext pullDownStyle = ScaleContext.None;

    public static final KProperty[] delegatedProperties;

    static {
        // Kotlin metadata for the single delegated property mDraweeHolder, read by
        // getMDraweeHolder as entry 0.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TileImageView.class), "mDraweeHolder", "getMDraweeHolder()Lcom/facebook/drawee/view/MultiDraweeHolder;");
        Reflection.property1(property);
        properties[0] = property;
        delegatedProperties = properties;


    }

    public TileImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.draweeHolderDelegate = LazyKt.lazy(HolderFactory.INSTANCE);
    }

    private final MultiDraweeHolder<SettableDraweeHierarchy> getMDraweeHolder() {
        Lazy delegate = this.draweeHolderDelegate;
        KProperty property = delegatedProperties[0];
        return (MultiDraweeHolder) delegate.getValue();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        MultiDraweeHolder<SettableDraweeHierarchy> draweeHolder = getMDraweeHolder();
        // A repeated attach is a no-op, so each holder gets onAttach() once per attach.
        draweeHolder.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MultiDraweeHolder<SettableDraweeHierarchy> draweeHolder = getMDraweeHolder();
        // This only undoes an earlier attach; a second detach calls onDetach() on no holder.
        draweeHolder.onDetach();
    }

    /**
     * Returns the view to its constructed state. The animators are ended, which moves them to
     * their end values before they are dropped. Size, ratio and isLargeTile are cleared so the
     * next setDrawable picks a configuration afresh.
     */
    public void initialize() {
        recycle();
        reset();
        this.pendingActions.clear();
        this.pendingRunnable = null;
        this.interpolator = new FastOutSlowInInterpolator();
        this.configuration = new BasicTransformer();
        this.multiThreadDecode = false;
        ViewCompat.postInvalidateOnAnimation(this);
        this.gestures.reset();
        this.flinger.forceFinish(true);
        if (this.boundsAnimator != null) {
            this.boundsAnimator.end();
            this.boundsAnimator = null;
        }
        if (this.currentAnimator != null) {
            this.currentAnimator.end();
            this.currentAnimator = null;
        }
        this.imageWidth = 0;
        this.imageHeight = 0;
        this.imageAspectRatio = null;
        this.isLargeTile = false;
    }



    /**
     * Appends the holder at the end. If the view is already attached, the holder gets onAttach() at once,
     * because onAttachedToWindow will not run again for it.
     */
    public final void addDraweeController(DraweeHolder<SettableDraweeHierarchy> holder) {
        MultiDraweeHolder<SettableDraweeHierarchy> draweeHolder = getMDraweeHolder();
        draweeHolder.add(holder);
    }









    @Override
    public void animateToConfiguration(float f, TransformStrategy transformStrategy, TransitionCalculator transitionCalculator) {
        // Records the target ratio after the superclass call, so the next setDrawable compares
        // against the ratio being animated to.
        super.animateToConfiguration(f, transformStrategy, transitionCalculator);
        this.imageAspectRatio = Float.valueOf(f);
    }

    @Override
    public void setImageAspectRatio(float f) {
        super.setImageAspectRatio(f);
        this.imageAspectRatio = Float.valueOf(f);
    }

    @Override
    public void setImageSize(int width, int height) {
        // A repeated size is ignored; otherwise the ratio is stored as float width over height, so
        // 1200x800 gives 1.5.
        if (!(this.imageWidth == width && this.imageHeight == height)) {
            super.setImageSize(width, height);
            this.imageWidth = width;
            this.imageHeight = height;
            this.imageAspectRatio = Float.valueOf(((float) width) / ((float) height));
        }
    }

    // 高度至少为宽度三倍的长图
    public final boolean isExtremeAspect(int width, int height) {
        // Integer division: 100x300 gives 3 and passes, while 100x299 gives 2 and fails. Width
        // must be positive whenever it is below height.
        return width < height && height / width >= 3;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null) {
            motionEvent.getAction();
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Does nothing while detached. A drawable within 0.01 of the stored ratio replaces the old
     * images directly, for example stored 0.75 against 1000x1333 (0.7502). A larger change is
     * deferred to applyDrawableChange through runWhenReady and returns early, because that method
     * adds the image itself.
     */
    public final void setDrawable(Drawable drawable) {
        if (!ViewCompat.isAttachedToWindow(this)) {
            Logger.d("DraweeTouchTileImageView", "view has detached from window");
            return;
        }
        float intrinsicWidth = ((float) drawable.getIntrinsicWidth()) / ((float) drawable.getIntrinsicHeight());
        Float currentRatio = this.imageAspectRatio;
        if (currentRatio == null) {
            boolean isExtremeAspect = isExtremeAspect(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            this.isLargeTile = isExtremeAspect;
            // An extreme-aspect first image gets NullImageProcessor only when three times its
            // width exceeds the value f.b.j.d.j.d returns for the application instance; every
            // other first image gets NullImageTransform.
            setConfiguration((this.isLargeTile && drawable.getIntrinsicWidth() * 3 > f.b.j.d.j.d(BaseApplication.Companion.getInstance())) ? new NullImageProcessor() : new NullImageTransform());
            // Goes through the override, which stores imageAspectRatio, so later calls take the
            // comparison branches.
            setImageAspectRatio(intrinsicWidth);
        } else if (!(Math.abs(intrinsicWidth - currentRatio.floatValue()) < 0.01f)) {
            // 宽高比变化时重新计算配置
            runWhenReady(new Runnable() {
                @Override
                public final void run() {
                    TileImageView.applyDrawableChange(TileImageView.this, drawable, intrinsicWidth);
                }
            });
            return;
        } else {
            removeAllImages();
        }
        addImageWithType(drawable, DisplayMode.CENTER);
    }

    /**
     * When the extreme-aspect class flips, a new strategy is chosen and isLargeTile updated:
     * NullImageProcessor with FillWidthMapper for extreme images, and NullImageTransform with no
     * mapper otherwise. When the class stays the same, the strategy stays null and only a mapper
     * is chosen, CenterVerticalMapper for extreme images and CenterCropMapper otherwise. The new
     * ratio is stored by animateToConfiguration before the image is added.
     */
    private static void applyDrawableChange(TileImageView tileImageView, Drawable drawable, float f) {
        tileImageView.removeAllImages();
        boolean isExtremeAspect = tileImageView.isExtremeAspect(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        TransitionCalculator transitionCalculator = null;
        TransformStrategy transformStrategy = null;
        if (tileImageView.isLargeTile != isExtremeAspect) {
            if (isExtremeAspect) {
                transformStrategy = new NullImageProcessor();
                transitionCalculator = new FillWidthMapper();
            } else {
                transformStrategy = false ? new NullImageTransformer() : new NullImageTransform();
            }
            tileImageView.isLargeTile = isExtremeAspect;
        } else if (isExtremeAspect) {
            transitionCalculator = CenterVerticalMapper.instance;
        } else {
            transitionCalculator = CenterCropMapper.instance;
        }
        tileImageView.animateToConfiguration(f, transformStrategy, transitionCalculator);
        tileImageView.addImageWithType(drawable, DisplayMode.CENTER);
    }

    @Override
    public void setPullDownToDismissStyle(ScaleContext scaleContext) {
        super.setPullDownToDismissStyle(scaleContext);
        this.pullDownStyle = scaleContext;
    }

    /**
     * Uses the superclass animator for the Transition style or when there is no base rect.
     * Otherwise it animates through MatrixEvaluator from a copy of the current display matrix to a
     * scale by the reciprocal of the base rect's size, so a 200x100 rect gives 0.005 and 0.01.
     * Both ends are copies, so later changes to the view's matrices leave them unchanged.
     */
    @Override
    public ValueAnimator getDefaultDisappearFallbackAnimator() {
        if (this.pullDownStyle == ScaleContext.Transition) {
            return super.getDefaultDisappearFallbackAnimator();
        }
        RectF baseOriginDisplayRect = getBaseOriginDisplayRect();
        if (baseOriginDisplayRect == null) {
            return super.getDefaultDisappearFallbackAnimator();
        }
        Matrix currentDisplayMatrix = getCurrentDisplayMatrix();
        Matrix matrix = new Matrix();
        // 以视图中心为基准缩放回原始大小
        matrix.setScale(1.0f / baseOriginDisplayRect.width(), 1.0f / baseOriginDisplayRect.height(), ((float) getWidth()) / 2.0f, ((float) getHeight()) / 2.0f);
        ValueAnimator ofObject = ValueAnimator.ofObject(new MatrixEvaluator(), new Matrix(currentDisplayMatrix), new Matrix(matrix));
        ofObject.addUpdateListener(new MatrixUpdateListener(this));
        return ofObject;
    }

    /**
     * Shows the drawable through RotatedTileConfig, which fits content into a third of the display
     * area. isLargeTile is cleared so a later applyDrawableChange compares against a non-extreme
     * state.
     */
    public final void setErrorDrawable(Drawable drawable) {
        setConfiguration(new RotatedTileConfig());
        setImageSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.isLargeTile = false;
        addImage(drawable);
    }

    public final void setDraweeOnTouchListener(DraweeTouchListener listener) {
    }

    /**
     * Each invoke builds a new MultiDraweeHolder, but the lazy calls it only once per view.
     */
    public static final class HolderFactory extends Lambda implements Function0 {
        public static final HolderFactory INSTANCE = new HolderFactory();

        public HolderFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new MultiDraweeHolder<>();
        }
    }
}
