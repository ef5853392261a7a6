/*
 * Crops images in a view that stacks an ImageView, drawn through imageMatrix, under a
 * CropOverlayView. An image comes in as a bitmap or is decoded from a Uri on a background thread.
 * showImage resets the state, and fitImage, run now or on the next layout, scales and centres the
 * bitmap. applyMatrix then maps the bitmap corners into imageBounds, from which the overlay's
 * bounds and minimum size and all conversions between view and bitmap pixels are derived. Crop
 * rectangles set before the first fit wait in pendingCropRect.
 */
package com.fenrozo.common.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shows a bitmap fitted into the view with a crop window over it. The crop rectangle is given and
 * read in pixels of the shown bitmap (after rotation); the shown size and the scales convert
 * between view pixels and bitmap pixels.
 */
public class CropImageView extends FrameLayout {
    /** Whether the 3x3 grid is drawn: never, while a handle is dragged, or always. */
    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    /** FIT_CENTER fits the image at every layout; FIT_INITIAL only at the first one. */
    public enum ScaleType {
        FIT_CENTER,
        FIT_INITIAL
    }

    public interface OnSetImageUriCompleteListener {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    public interface OnCropWindowChangedListener {
        void onCropWindowChanged();
    }

    /** Longest side a bitmap is decoded at. */
    private static final int MAX_DECODE_SIZE = 2048;
    /**
     * With one worker thread, decodes run one at a time in the order they were requested.
     */
    private static final Executor LOADER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final CropOverlayView overlayView;
    /** Corner points of the shown image, in view pixels. */
    public final float[] imageBounds = new float[8];
    protected final Matrix imageMatrix = new Matrix();
    private final ImageView imageView;
    private Bitmap sourceBitmap;
    private Bitmap showBitmap;
    /**
     * Always 0, 90, 180 or 270, counted from sourceBitmap.
     */
    private int rotatedDegrees;
    private boolean fitted;
    /**
     * A crop rectangle in bitmap pixels, held until the first fit places it; fitImage clears it.
     */
    private Rect pendingCropRect;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private boolean showCropOverlay = true;
    private int maxWidth;
    private int maxHeight;
    private int limitWidth;
    private int limitHeight;
    /**
     * Raised by each new image; a background decode whose token no longer matches is discarded.
     */
    private int loadToken;
    private OnSetImageUriCompleteListener imageUriCompleteListener;
    private OnCropWindowChangedListener cropWindowChangedListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView = new CropOverlayView(context);
        addView(overlayView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlayView.setWindowChangedListener(() -> {
            if (cropWindowChangedListener != null) {
                cropWindowChangedListener.onCropWindowChanged();
            }
        });
    }

    public CropOverlayView getCropOverlayView() {
        return overlayView;
    }

    public Bitmap getShowBitmap() {
        return showBitmap;
    }

    public int getRotatedDegrees() {
        return rotatedDegrees;
    }

    public void setImageBitmap(Bitmap bitmap) {
        // Bumping the token cancels the result of any decode still running.
        loadToken++;
        sourceBitmap = bitmap;
        rotatedDegrees = 0;
        showImage(bitmap);
    }

    /** Decodes the image off the main thread, then shows it and tells the listener. */
    public void setImageUriAsync(final Uri uri) {
        // The token of this request; a later setImageBitmap or setImageUriAsync makes it stale.
        final int token = ++loadToken;
        sourceBitmap = null;
        rotatedDegrees = 0;
        // The previous image is cleared at once, so the view stays empty while decoding.
        showImage(null);
        final Context appContext = getContext().getApplicationContext();
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                bitmap = decode(appContext, uri);
            } catch (Exception e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final Exception failure = error;
            MAIN.post(() -> {
                // If another image was set in the meantime, this result is dropped and the
                // listener is not called. For example, loading a and then b gives tokens 1 and 2,
                // so a's result is ignored.
                if (token != loadToken) {
                    return;
                }
                // When the decode fails, nothing is shown, and the listener gets the exception; on
                // success it gets null.
                if (result != null) {
                    sourceBitmap = result;
                    showImage(result);
                }
                if (imageUriCompleteListener != null) {
                    imageUriCompleteListener.onSetImageUriComplete(this, uri, failure);
                }
            });
        });
    }

    public void setOnSetImageUriCompleteListener(OnSetImageUriCompleteListener listener) {
        imageUriCompleteListener = listener;
    }

    public void setOnCropWindowChangedListener(OnCropWindowChangedListener listener) {
        cropWindowChangedListener = listener;
    }

    public void setCropMoveGestuerListener(CropOverlayView.CropMoveGestureListener listener) {
        overlayView.setCropMoveGestureListener(listener);
    }

    /**
     * Turns the image by the given degrees (added to the current turn), fits it again and resets
     * the crop window to the whole image.
     */
    public void rotateBy(int degrees) {
        if (sourceBitmap == null) {
            return;
        }
        // Both modulo steps keep the sum within 0 to 359, including for negative input: 270 + 180
        // gives 90, and 0 − 90 gives 270.
        rotatedDegrees = (((rotatedDegrees + degrees) % 360) + 360) % 360;
        // Each turn starts again from sourceBitmap, so repeated turns do not resample an already
        // turned copy.
        Bitmap turned = sourceBitmap;
        if (rotatedDegrees != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotatedDegrees);
            turned = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
        }
        // showImage leaves the crop window empty until fitImage runs; because pendingCropRect is
        // normally null by then, the window covers the whole turned image.
        showImage(turned);
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    public void setCropShape(CropShape shape) {
        overlayView.setCropShape(shape);
    }

    public Guidelines getGuidelines() {
        return overlayView.getGuidelines();
    }

    public void setGuidelines(Guidelines guidelines) {
        overlayView.setGuidelines(guidelines);
    }

    public boolean getShowCropOverlay() {
        return showCropOverlay;
    }

    public void setShowCropOverlay(boolean show) {
        showCropOverlay = show;
        overlayView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /** Fixes the width to height ratio of the crop window while it is resized. */
    public void setAspectRatio(int width, int height) {
        // A height of zero or less stores 0, which leaves the ratio free; for example, 16 by 9
        // stores about 1.78.
        overlayView.setAspectRatio(height > 0 ? (float) width / height : 0f);
    }

    /** Caps the size of this view. */
    public void setMaxSize(int width, int height) {
        maxWidth = width;
        maxHeight = height;
        requestLayout();
    }

    /** Smallest crop window, in bitmap pixels. */
    public void setCropWindowLimit(int width, int height) {
        limitWidth = width;
        limitHeight = height;
        // The limit is converted to view pixels in updateOverlay, and only once the image is
        // fitted.
        updateOverlay();
    }

    /** Width of the image on screen; the bitmap width until it is laid out. */
    public Float getShowImageWidth() {
        if (showBitmap == null) {
            return 0f;
        }
        // After the fit, the width is the span of the mapped corners. Before it, the bitmap width
        // is used, so both scales are 1.
        return fitted ? imageRight() - imageLeft() : (float) showBitmap.getWidth();
    }

    public Float getShowImageHeight() {
        if (showBitmap == null) {
            return 0f;
        }
        return fitted ? imageBottom() - imageTop() : (float) showBitmap.getHeight();
    }

    /** Bitmap pixels per view pixel across. */
    public float getWidthScale() {
        float shown = getShowImageWidth();
        // For example, a bitmap 2000 wide shown 1000 wide gives 2. With no bitmap or no shown
        // width, the scale is 1, so no division by zero occurs.
        return showBitmap == null || shown <= 0 ? 1f : showBitmap.getWidth() / shown;
    }

    public float getHeightScale() {
        float shown = getShowImageHeight();
        return showBitmap == null || shown <= 0 ? 1f : showBitmap.getHeight() / shown;
    }

    /** How far past this view's edges a touch still reaches the crop window, as edge offsets. */
    public RectF getCropTouchRect() {
        float radius = overlayView.getTouchRadius();
        // The negative left and top let callers add the rectangle to the view's edges to widen
        // them by the touch radius.
        return new RectF(-radius, -radius, radius, radius);
    }

    /** The crop window in this view's coordinates (a copy). */
    public RectF getCropWindowRect() {
        return overlayView.getCropWindowRect();
    }

    public void setCropWindowRect(RectF rect) {
        overlayView.setCropWindowRect(rect);
    }

    /** The crop window in bitmap pixels. */
    public Rect getCropRect() {
        if (showBitmap == null) {
            return new Rect();
        }
        if (!fitted) {
            // Before the fit, the crop is not yet on screen, so the pending rectangle or the whole
            // bitmap is returned.
            return pendingCropRect != null ? new Rect(pendingCropRect) : new Rect(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
        }
        RectF window = overlayView.getCropWindowRect();
        float ws = getWidthScale();
        float hs = getHeightScale();
        // View pixels are converted to bitmap pixels from the image's top-left corner. For
        // example, window.left 140, imageLeft 40 and scale 2 give 200.
        Rect rect = new Rect(Math.round((window.left - imageLeft()) * ws), Math.round((window.top - imageTop()) * hs),
                Math.round((window.right - imageLeft()) * ws), Math.round((window.bottom - imageTop()) * hs));
        // Rounding can push an edge one pixel past the bitmap, so the result is clipped to the
        // bitmap.
        rect.intersect(0, 0, showBitmap.getWidth(), showBitmap.getHeight());
        return rect;
    }

    /** Places the crop window, given in bitmap pixels; before layout it is kept until the image is fitted. */
    public void setCropRect(Rect rect) {
        if (!fitted) {
            // A copy is kept, so later changes to the caller's rectangle do not move the pending
            // crop.
            pendingCropRect = rect != null ? new Rect(rect) : null;
            return;
        }
        applyCropRect(rect);
    }

    /** The part of the shown bitmap under the crop window. */
    public Bitmap getCroppedImage() {
        if (showBitmap == null) {
            return null;
        }
        Rect rect = getCropRect();
        // An empty crop yields null rather than asking createBitmap for a zero-sized bitmap.
        if (rect.width() <= 0 || rect.height() <= 0) {
            return null;
        }
        // The crop is taken from showBitmap, the turned copy, because the crop rectangle is in its
        // pixels.
        return Bitmap.createBitmap(showBitmap, rect.left, rect.top, rect.width(), rect.height());
    }

    /** Sweeps a scan band over the crop window; the degrees turn where it starts. */
    public void startScanAnimation(int degrees) {
        overlayView.startScan(degrees);
    }

    public void stopScanAnimation() {
        overlayView.stopScan();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
            // An UNSPECIFIED spec becomes AT_MOST so that the cap takes effect; other modes keep
            // their mode with the smaller size. For example, EXACTLY 1080 with a cap of 800
            // becomes EXACTLY 800.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : MeasureSpec.getMode(widthMeasureSpec));
        }
        if (maxHeight > 0 && MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : MeasureSpec.getMode(heightMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first layout with an image always fits it. After that, only a size change under
        // FIT_CENTER refits, so FIT_INITIAL keeps the first fit.
        if (showBitmap != null && (!fitted || (changed && scaleType == ScaleType.FIT_CENTER))) {
            // The crop is read in bitmap pixels before the matrix changes, so the window covers
            // the same part of the image after refitting.
            Rect keep = fitted ? getCropRect() : pendingCropRect;
            fitImage(keep);
        }
    }

    private void showImage(Bitmap bitmap) {
        showBitmap = bitmap;
        // Clearing fitted makes updateOverlay and the crop getters wait for fitImage.
        fitted = false;
        imageView.setImageBitmap(bitmap);
        // An empty window means the overlay draws nothing until fitImage places the crop.
        overlayView.setCropWindowRect(new RectF());
        // With no size yet, the fit waits for onLayout, which requestLayout brings about.
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            fitImage(pendingCropRect);
        } else {
            requestLayout();
        }
    }

    /** Fits the whole image into the view, centred, and places the crop window (all of the image without a rect). */
    protected void fitImage(Rect cropRect) {
        if (showBitmap == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        float bw = showBitmap.getWidth();
        float bh = showBitmap.getHeight();
        // The smaller ratio fits the whole image. For example, a 2000 by 1000 bitmap in a 1080 by
        // 1920 view gives min(0.54, 1.92) = 0.54, so it is shown at 1080 by 540.
        float scale = Math.min(getWidth() / bw, getHeight() / bh);
        imageMatrix.setScale(scale, scale);
        // The leftover space is split evenly; in the example above, the image moves down (1920 −
        // 540) / 2 = 690.
        imageMatrix.postTranslate((getWidth() - bw * scale) / 2f, (getHeight() - bh * scale) / 2f);
        // This must be set before applyMatrix, because updateOverlay does nothing when not fitted,
        // and the scales use the shown size only once fitted.
        fitted = true;
        pendingCropRect = null;
        applyMatrix();
        applyCropRect(cropRect != null ? cropRect : new Rect(0, 0, showBitmap.getWidth(), showBitmap.getHeight()));
    }

    /** Shows the image at the current matrix and passes its new place to the overlay. */
    protected void applyMatrix() {
        imageView.setImageMatrix(imageMatrix);
        if (showBitmap != null) {
            // x and y pairs of the four corners; the even indexes of imageBounds hold x and the
            // odd indexes hold y.
            float[] corners = {0, 0, showBitmap.getWidth(), 0, showBitmap.getWidth(), showBitmap.getHeight(), 0, showBitmap.getHeight()};
            imageMatrix.mapPoints(imageBounds, corners);
        }
        updateOverlay();
    }

    private void updateOverlay() {
        if (!fitted) {
            return;
        }
        RectF shown = new RectF(imageLeft(), imageTop(), imageRight(), imageBottom());
        // The overlay's bounds are the part of the image inside the view, or empty if there is
        // none.
        if (!shown.intersect(0, 0, getWidth(), getHeight())) {
            shown.setEmpty();
        }
        overlayView.setBounds(shown);
        // The minimum crop size set in bitmap pixels becomes view pixels. For example, a limit of
        // 200 at a scale of 2 gives 100. With no limit set, it is 0, which setMinSize raises to 1.
        overlayView.setMinSize(limitWidth / getWidthScale(), limitHeight / getHeightScale());
        overlayView.update();
    }

    private void applyCropRect(Rect rect) {
        if (rect == null) {
            return;
        }
        float ws = getWidthScale();
        float hs = getHeightScale();
        // This is the inverse of getCropRect: bitmap pixels are divided by the scale and offset by
        // the image's corner.
        RectF window = new RectF(imageLeft() + rect.left / ws, imageTop() + rect.top / hs, imageLeft() + rect.right / ws, imageTop() + rect.bottom / hs);
        if (!window.intersect(imageLeft(), imageTop(), imageRight(), imageBottom())) {
            window.setEmpty();
        }
        overlayView.setCropWindowRect(window);
    }

    protected float imageLeft() {
        // The extremes over all four corners give the shown box for any matrix, even one that
        // swaps or flips corners.
        return Math.min(Math.min(imageBounds[0], imageBounds[2]), Math.min(imageBounds[4], imageBounds[6]));
    }

    protected float imageTop() {
        return Math.min(Math.min(imageBounds[1], imageBounds[3]), Math.min(imageBounds[5], imageBounds[7]));
    }

    protected float imageRight() {
        return Math.max(Math.max(imageBounds[0], imageBounds[2]), Math.max(imageBounds[4], imageBounds[6]));
    }

    protected float imageBottom() {
        return Math.max(Math.max(imageBounds[1], imageBounds[3]), Math.max(imageBounds[5], imageBounds[7]));
    }

    /** Decodes at most MAX_DECODE_SIZE on the long side and turns the bitmap upright by its EXIF tag. */
    private static Bitmap decode(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so the sample factor can be chosen before any pixels
        // are allocated.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        // A size of zero or less means the stream was not a decodable image; the IOException
        // reaches the failure path in setImageUriAsync.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("cannot decode " + uri);
        }
        int sample = 1;
        // The factor doubles until the long side fits. For example, 5000 by 3000 gives 5000, then
        // 2500, then 1250, so the factor is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        int degrees = 0;
        // The stream is opened a third time for the EXIF tag, and only where ExifInterface can
        // read from a stream.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    int orientation = new android.media.ExifInterface(in).getAttributeInt(android.media.ExifInterface.TAG_ORIENTATION, android.media.ExifInterface.ORIENTATION_NORMAL);
                    // Only the three plain rotations are handled; mirrored or other tags give 0.
                    degrees = orientation == android.media.ExifInterface.ORIENTATION_ROTATE_90 ? 90
                            : orientation == android.media.ExifInterface.ORIENTATION_ROTATE_180 ? 180
                            : orientation == android.media.ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
                }
            } catch (IOException ignored) {
                // An unreadable EXIF block leaves the image as decoded rather than failing the
                // load.
                degrees = 0;
            }
        }
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.setRotate(degrees);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }
}
