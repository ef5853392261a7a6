/*
 * Draws a solid, optionally rounded background with the text cut out of it, so whatever lies
 * beneath the view shows through the letters. onSizeChanged allocates two view-sized offscreen
 * bitmaps. onDraw renders the text into one, fills the other with the background, and composites
 * them so that text pixels erase the background. The setters change the color and radius that
 * onDraw reads and request a redraw. onDraw needs onSizeChanged to have run first.
 */
package com.fenrozo.common.uistandard.textview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字从背景中镂空显示，可透过文字看到下层内容的TextView
 */

public class HollowTextView extends AppCompatTextView {

    public Canvas textCanvas;
    public Bitmap textBitmap;
    public Canvas backgroundCanvas;
    public Bitmap backgroundBitmap;
    public Paint backgroundPaint;
    public Paint clearPaint;
    public int backgroundColor;
    public int cornerRadius;
    public RectF bounds;

    public HollowTextView(Context context) {
        this(context, null);
    }

    public HollowTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public HollowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(attrs);
        clearPaint = new Paint();
        // DST_OUT keeps the destination only where the source is transparent, so drawing the text
        // bitmap with this paint erases the background under every glyph pixel.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        clearPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
    }

    public final void parseAttributes(AttributeSet attrs) {
        // 目前没有需要解析的自定义属性
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects zero sizes, so each side is at least 1 pixel.
        backgroundBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        backgroundCanvas = new Canvas(backgroundBitmap);
        textBitmap = Bitmap.createBitmap(Math.max(w, 1), Math.max(h, 1), Bitmap.Config.ARGB_8888);
        textCanvas = new Canvas(textBitmap);
        bounds = new RectF(0, 0, getWidth(), getHeight());
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clearing first stops glyphs left from an earlier frame from also punching holes.
        textCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.onDraw(textCanvas);

        if (cornerRadius > 0) {
            backgroundCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
        } else {
            backgroundCanvas.drawColor(backgroundColor);
        }

        // The layer confines DST_OUT to the background just drawn; without it the text would also
        // erase whatever is already drawn beneath this view.
        int i = canvas.saveLayer(0, 0, getMeasuredWidth(), getMeasuredHeight(), null);
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        canvas.drawBitmap(textBitmap, 0, 0, clearPaint);
        canvas.restoreToCount(i);

    }

    public void setBackgroundCornerRadius(int radius) {
        this.cornerRadius = radius;
        postInvalidate();
    }

    public void setHollowBackgroundColor(int color) {
        this.backgroundColor = color;
        backgroundPaint.setColor(backgroundColor);
        postInvalidate();
    }

}
