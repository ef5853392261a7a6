/*
 * Draws a filled tab shape behind the container's children: sloped sides rise from the bottom
 * corners to rounded top corners, on the left, the right or both. onLayout turns the measured size
 * and two density-scaled constants into points, arc bounds and a sweep angle. onDraw builds one
 * path from these according to drawOption, and only when showCurve is true. Each setter stores its
 * value and calls invalidate to redraw.
 */
package com.fenrozo.common.uistandard.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.base.BaseApplication;
import app.ui.sides.Side;
import app.util.DisplayUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundTabContainer extends RelativeLayout {
    /**
     * Reused by every onDraw and reset first, so drawing allocates no new path.
     */
    public Path outlinePath;
    public Paint paint;
    public PointF rightSlopePoint;
    public RectF leftArcRect;
    public RectF rightArcRect;
    public PointF leftSlopePoint;
    /**
     * Chooses which sides get a slope and an arc; DRAW_BOTH by default.
     */
    public Side drawOption;
    public double sweepAngle;
    /**
     * Pixel sizes from 7 and 6 density units plus 0.5, computed once at class load and kept as
     * doubles without rounding down. At density 2 they are 14.5 and 12.5.
     */
    public static final double slopeWidth = (DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 7) + 0.5f;
    public static final double cornerRadius = (DisplayUtils.getDisplayMetrics(BaseApplication.Companion).density * 6) + 0.5f;
    /**
     * False by default, so nothing is drawn until setShowCurve(true) is called.
     */
    public boolean showCurve;
    public PointF leftPoint;
    public PointF rightPoint;

    public RoundTabContainer(Context context) {
        this(context, null, 0, 6, null);
    }

    public RoundTabContainer(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public RoundTabContainer(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // ViewGroups skip onDraw by default; clearing this flag lets the outline be drawn.
        setWillNotDraw(false);
        this.rightPoint = new PointF();
        this.leftPoint = new PointF();
        this.leftSlopePoint = new PointF();
        this.rightSlopePoint = new PointF();
        this.leftArcRect = new RectF();
        this.rightArcRect = new RectF();
        this.drawOption = Side.DRAW_BOTH;
        this.outlinePath = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the slopes and arcs. The colour stays
        // Paint's default black until setColor is called.
        this.paint = new Paint(1);
    }

    // Default-arguments constructor: bit 2 drops the attribute set, bit 4 the style attribute.
    public RoundTabContainer(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultCtorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final void setShowCurve(boolean showCurve) {
        this.showCurve = showCurve;
        invalidate();
    }

    // Computes the slope end points, the arc centres and their bounds, and the arc sweep angle of the tab outline.
    @Override
    public void onLayout(boolean z, int i, int i2, int i3, int i4) {
        super.onLayout(z, i, i2, i3, i4);
        double measuredHeight = getMeasuredHeight();
        double d = slopeWidth;
        double d2 = cornerRadius;
        // Each slope runs from a bottom corner up to slopeWidth in from the side at the top. sqrt
        // and d3 give a point on that line, used as leftSlopePoint. d4 is both the height of the
        // arc centres and their radius, so each arc circle touches the top edge. For example, with
        // height 100, slopeWidth 14.5 and cornerRadius 12.5: sqrt ≈ 1.79, d3 ≈ 12.37 and d4 ≈
        // 14.44.
        double sqrt = (d2 * d) / Math.sqrt(Math.pow(measuredHeight, 2.0) + Math.pow(d, 2.0));
        double d3 = sqrt * measuredHeight / d;
        double d4 = (d2 + sqrt) * d / measuredHeight + d3;
        // The arc centres sit slopeWidth plus cornerRadius in from each side, which is 27 px in
        // the example.
        this.rightPoint.x = (float) ((getMeasuredWidth() - slopeWidth) - cornerRadius);
        this.rightPoint.y = (float) (0.0f + d4);
        this.leftPoint.x = (float) (0.0f + slopeWidth + cornerRadius);
        this.leftPoint.y = this.rightPoint.y;
        PointF pointF = this.leftSlopePoint;
        pointF.x = (float) (d - sqrt);
        pointF.y = (float) d3;
        this.rightSlopePoint.x = (float) (getMeasuredWidth() - (slopeWidth - sqrt));
        this.rightSlopePoint.y = this.leftSlopePoint.y;
        RectF rectF = this.leftArcRect;
        PointF pointF2 = this.leftPoint;
        float f = pointF2.x;
        float f2 = (float) d4;
        // Each arc's bounds form a square of half-side d4 around its centre, spanning y from 0 to
        // 2·d4.
        rectF.set(f - f2, 0.0f, f + f2, f2 + pointF2.y);
        RectF rectF2 = this.rightArcRect;
        PointF pointF3 = this.rightPoint;
        float f3 = pointF3.x;
        rectF2.set(f3 - f2, 0.0f, f3 + f2, f2 + pointF3.y);
        // The sweep is the angle the slope makes with the horizontal, atan(height / slopeWidth),
        // about 81.7° in the example. At height 0 the sweep is 0 and d4 becomes Infinity.
        this.sweepAngle = Math.toDegrees(Math.atan(getMeasuredHeight() / slopeWidth));
    }

    public final void setDrawOption(Side side) {
        this.drawOption = side;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing beyond the children is drawn unless showCurve is set, and a null canvas is
        // skipped.
        if (canvas != null && this.showCurve) {
            switch (this.drawOption) {
                case DRAW_BOTH: {
                    // The path climbs the left slope, then follows the left arc from -(sweep +
                    // 90)° to its top point at -90°. arcTo adds the straight top edge as a line to
                    // the right arc, which sweeps from -90° down toward the right slope. The last
                    // line and close return along the right side and the bottom.
                    this.outlinePath.reset();
                    this.outlinePath.moveTo(0.0f, (float) getMeasuredHeight());
                    Path path = this.outlinePath;
                    PointF pointF = this.leftSlopePoint;
                    path.lineTo(pointF.x, pointF.y);
                    Path path2 = this.outlinePath;
                    RectF rectF = this.leftArcRect;
                    float f = (float) this.sweepAngle;
                    path2.arcTo(rectF, -(f + 90.0f), f);
                    this.outlinePath.arcTo(this.rightArcRect, -90.0f, (float) this.sweepAngle);
                    this.outlinePath.lineTo(getMeasuredWidth(), getMeasuredHeight());
                    this.outlinePath.close();
                    canvas.drawPath(this.outlinePath, this.paint);
                    break;
                }
                case DRAW_LEFT: {
                    this.outlinePath.reset();
                    this.outlinePath.moveTo(0.0f, (float) getMeasuredHeight());
                    Path path3 = this.outlinePath;
                    PointF pointF2 = this.leftSlopePoint;
                    path3.lineTo(pointF2.x, pointF2.y);
                    Path path4 = this.outlinePath;
                    RectF rectF2 = this.leftArcRect;
                    float f2 = (float) this.sweepAngle;
                    path4.arcTo(rectF2, -(f2 + 90.0f), f2);
                    // The right side stays square: the path runs from the end of the left arc
                    // straight to the top-right corner, then down.
                    this.outlinePath.lineTo(getMeasuredWidth(), 0.0f);
                    this.outlinePath.lineTo(getMeasuredWidth(), getMeasuredHeight());
                    this.outlinePath.close();
                    canvas.drawPath(this.outlinePath, this.paint);
                    break;
                }
                case DRAW_RIGHT:
                    this.outlinePath.reset();
                    this.outlinePath.moveTo(0.0f, (float) getMeasuredHeight());
                    // The left side is a vertical edge; arcTo then draws the top edge as a line to
                    // the start of the right arc.
                    this.outlinePath.lineTo(0.0f, 0.0f);
                    this.outlinePath.arcTo(this.rightArcRect, -90.0f, (float) this.sweepAngle);
                    this.outlinePath.lineTo(getMeasuredWidth(), getMeasuredHeight());
                    this.outlinePath.close();
                    canvas.drawPath(this.outlinePath, this.paint);
                    break;
                default:
                    break;
            }
        }
    }

    public final void setColor(int color) {
        // Replaces the fill colour used by every outline.
        this.paint.setColor(color);
        invalidate();
    }
}
