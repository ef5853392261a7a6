/*
 * Reserves a fixed box in a line of text and draws it from a shared bitmap, which starts as a
 * placeholder and is filled later by a Fresco download of imageUrl, scaled to the box. The
 * constructor sets up the click handler and then starts the download right away. getSize and draw
 * both place the box through computeAscent, so the line metrics and the drawn position agree. When
 * expanded is true and imageDrawable is set, draw repaints the same bitmap from that drawable
 * instead, and restoreImage reverts this and downloads again. A click either restores the image or
 * opens a full-size viewer and reports a tracking event.
 */
package app.span;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.view.View;

import app.html.sizing.ElementKind;
import app.base.BaseApplication;
import app.callback.BitmapCallback;
import app.callback.ClickTarget;
import app.callback.ImageFetcher;
import app.integration.QuestionImageCallback;
import app.integration.QuestionRenderConfig;
import app.integration.QuestionRenderSource;
import app.solution.view.SolutionContentBinder;
import com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity;
import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;
import f.b.j.d.j;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.datasource.DataSource;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import latex.atom.platform.AppContext;
import tracking.page.EventParams;
import tracking.page.TrackEvent;

import java.util.List;
import tracking.report.EventReporter;

public final class FormulaImageSpan extends ReplacementSpan {
    /**
     * The bitmap inside this drawable is both what draw paints and the target the download
     * callback draws into, so any change to it shows on the next draw.
     */
    public final BaselineBitmapDrawable bitmapDrawable;
    public final ClickableSpan clickSpan;
    /**
     * Must be a SolutionContentBinder when set, because onClick casts it; when it is null, a click
     * does nothing unless the span is expanded.
     */
    public ClickTarget clickTarget;
    /**
     * draw uses this only while expanded is true; it is then clamped to the bitmap size and
     * centered in it.
     */
    public Drawable imageDrawable;
    public final String imageUrl;
    public final List<String> extras;
    /**
     * A value of 1 bottom-aligns the box using the drawable's baseline; any other value centers
     * the box between the font's ascent and descent.
     */
    public final int verticalAlign;
    public final int width;
    public final int height;
    public boolean expanded;

    /**
     * Does nothing when no fetcher is registered. The fetcher doubles as a QuestionRenderConfig,
     * whose index field caches the target width across spans.
     */
    public final void loadImage() {
        ImageFetcher fetcher = AppContext.instance.getImageFetcher();
        if (fetcher != null) {
            String url = this.imageUrl;
            int imageWidth = this.width;
            int imageHeight = this.height;
            // Erases the bitmap to transparent, then stretches the downloaded bitmap over the
            // whole of it. A null bitmap is turned into an exception, so it is only logged and the
            // placeholder stays.
            BitmapCallback callback = new BitmapCallback() {
                public void onBitmapLoaded(Bitmap bitmap) {
                    try {
                        if (bitmap == null) {
                            throw new NullPointerException();
                        }
                        FormulaImageSpan.this.bitmapDrawable.getBitmap().eraseColor(0);
                        Canvas canvas = new Canvas(FormulaImageSpan.this.bitmapDrawable.getBitmap());
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                        canvas.drawBitmap(bitmap, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
                        // Invalidates so that a host watching the drawable redraws with the new
                        // pixels.
                        FormulaImageSpan.this.bitmapDrawable.invalidateSelf();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            QuestionRenderConfig renderConfig = (QuestionRenderConfig) fetcher;
            // Integer division, so imageWidth must not be zero here. For example, 500 / 40 = 12,
            // which is above 10 and is reported. The load still goes on.
            if (imageHeight / imageWidth > 10) {
                f.b.o.r.e.a(new Exception("solution image too large"), "image url: " + url);
            }
            ImagePipeline pipeline = Fresco.getImagePipeline();
            ImageRequestBuilder requestBuilder;
            // Resize options are set only when both sizes are positive; otherwise the image is
            // requested at its decoded size.
            if (imageWidth > 0 && imageHeight > 0) {
                // An index of 0 means the target width has not been computed yet; once computed,
                // it is stored on the shared config and reused.
                if (renderConfig.index == 0) {
                    renderConfig.index = j.d(BaseApplication.Companion.getInstance());
                }
                int targetWidth = renderConfig.index;
                // The 1x1 size stays only when targetWidth is not positive.
                Pair size = new Pair<>(1, 1);
                if (imageWidth > 0 && imageHeight > 0 && targetWidth > 0) {
                    int targetHeight;
                    // Wider images are scaled down to the target width with the same aspect ratio.
                    // For example, 1200x300 with a target of 1080 gives 1080/1200*300 = 270.
                    // Narrower images keep their own size.
                    if (imageWidth > targetWidth) {
                        targetHeight = (int) ((float) targetWidth / imageWidth * imageHeight);
                    } else {
                        targetWidth = imageWidth;
                        targetHeight = imageHeight;
                    }
                    // The setting decides between the scaled size and the span's own declared
                    // size.
                    if (f.b.w.a.b.e.a(ILegendCommonSettings.class).latexSettings().getLatexPerformance()) {
                        size = new Pair<>(targetWidth, targetHeight);
                    } else {
                        size = new Pair<>(imageWidth, imageHeight);
                    }
                }
                requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
                // 10240 is passed as the maximum bitmap size for the resize.
                requestBuilder.setResizeOptions(new ResizeOptions(((Number) size.getFirst()).intValue(), ((Number) size.getSecond()).intValue(), 10240.0f));
            } else {
                requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            }
            // The callback runs through UiThreadImmediateExecutorService, so drawing into the
            // bitmap happens on the UI thread.
            DataSource<CloseableReference<CloseableImage>> dataSource = pipeline.fetchDecodedImage(requestBuilder.build(), new QuestionRenderSource());
            ((AbstractDataSource) dataSource).subscribe(new QuestionImageCallback(callback), UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * Returns the box top relative to the text baseline, where negative means above it. In
     * centered mode, ascent -30, descent 8 and height 20 give offset (8+30-20)/2 = 9 and top -21,
     * so the box spans -21..-1 and has the same midpoint as -30..8. In mode 1 the top is baseline
     * - height, so the bottom sits baseline pixels below the text baseline.
     */
    public final int computeAscent(Paint.FontMetricsInt fontMetricsInt) {
        int ascent;
        int offset;
        if (this.verticalAlign != 1) {
            ascent = fontMetricsInt.ascent;
            offset = (fontMetricsInt.descent - ascent - this.bitmapDrawable.height) / 2;
        } else {
            offset = -this.bitmapDrawable.height;
            ascent = this.bitmapDrawable.baseline;
        }
        return offset + ascent;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        // A null metrics object is only a width query.
        if (fontMetricsInt == null) {
            return this.bitmapDrawable.width;
        } else {
            // Uses the paint's own metrics as the basis, not the values in fontMetricsInt, and
            // then overwrites all four so the line grows to fit the box exactly.
            int computeAscent = computeAscent(paint.getFontMetricsInt());
            int descent = this.bitmapDrawable.height + computeAscent;
            fontMetricsInt.ascent = computeAscent;
            fontMetricsInt.top = computeAscent;
            fontMetricsInt.descent = descent;
            fontMetricsInt.bottom = descent;
            return this.bitmapDrawable.width;
        }
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Uses the same computeAscent as getSize, so the box lands where the line metrics reserved
        // space. offsetTo moves the bounds and keeps their size.
        int drawTop = computeAscent(paint.getFontMetricsInt()) + y;
        this.bitmapDrawable.getBounds().offsetTo((int) x, drawTop);
        this.bitmapDrawable.draw(canvas);
        // The bitmap was already drawn above, so this repaint only shows on a later draw, after
        // invalidateSelf. For example, a 200x100 bitmap and a 300x60 drawable give a 200x60 area
        // offset to (0, 20).
        if (this.imageDrawable != null && this.expanded) {
            try {
                Drawable widthSource = this.imageDrawable;
                if (widthSource != null) {
                    int drawWidth = Math.min(widthSource.getIntrinsicWidth(), this.bitmapDrawable.width);
                    Drawable heightSource = this.imageDrawable;
                    if (heightSource != null) {
                        int drawHeight = Math.min(heightSource.getIntrinsicHeight(), this.bitmapDrawable.height);
                        Drawable boundsTarget = this.imageDrawable;
                        if (boundsTarget != null) {
                            boundsTarget.setBounds(0, 0, drawWidth, drawHeight);
                            Drawable offsetTarget = this.imageDrawable;
                            if (offsetTarget != null) {
                                offsetTarget.getBounds().offsetTo((this.bitmapDrawable.width - drawWidth) / 2, (this.bitmapDrawable.height - drawHeight) / 2);
                                Canvas bitmapCanvas = new Canvas(this.bitmapDrawable.getBitmap());
                                bitmapCanvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                                this.bitmapDrawable.getBitmap().eraseColor(AppContext.instance.getPlaceholderColor());
                                Drawable drawTarget = this.imageDrawable;
                                if (drawTarget != null) {
                                    drawTarget.draw(bitmapCanvas);
                                    this.bitmapDrawable.invalidateSelf();
                                    return;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * Only acts when expanded. It refills the placeholder right away and then downloads the image
     * again, because this class keeps no copy of the earlier download.
     */
    public final void restoreImage() {
        if (this.expanded) {
            this.expanded = false;
            this.bitmapDrawable.clearBitmap();
            this.bitmapDrawable.invalidateSelf();
            loadImage();
        }
    }

    /**
     * width and height are copied from the drawable, and loadImage runs last, so AppContext must
     * already be set up when a span is built.
     */
    public FormulaImageSpan(BaselineBitmapDrawable bitmapDrawable, String imageUrl, List<String> extras, ElementKind elementType, int verticalAlign) {
        this.bitmapDrawable = bitmapDrawable;
        this.imageUrl = imageUrl;
        this.extras = extras;
        this.verticalAlign = verticalAlign;
        this.width = this.bitmapDrawable.width;
        this.height = this.bitmapDrawable.height;
        this.clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // While expanded, a click only restores the image and opens nothing.
                if (FormulaImageSpan.this.expanded) {
                    FormulaImageSpan.this.restoreImage();
                    return;
                }
                ClickTarget target = FormulaImageSpan.this.clickTarget;
                if (target != null) {
                    String url = FormulaImageSpan.this.imageUrl;
                    SolutionContentBinder binder = (SolutionContentBinder) target;
                    // With a null url, nothing happens.
                    if (url != null) {
                        EventParams eventParams = binder.eventParams;
                        if (eventParams != null) {
                            String imageType = binder.text;
                            // Writes into the binder's own params object, so these keys persist
                            // and also travel in the intent extra below.
                            eventParams.values.put("img_type", imageType);
                            eventParams.values.put("img_id", url);
                            TrackEvent event = TrackEvent.create("result_zoom_in");
                            event.params.values.putAll(eventParams.values);
                            EventReporter.report(binder.trackHandler, event);
                        }
                        Intent intent = new Intent(binder.contentView.getContext(), OriginalQuestionActivity.class);
                        intent.putExtra("key_original_image_url", url);
                        // Passes binder.eventParams, which may be null when no tracking params are
                        // set.
                        intent.putExtra("key_original_image_extra_params", binder.eventParams);
                        binder.contentView.getContext().startActivity(intent);
                    }
                }
            }
        };
        loadImage();
    }
}
