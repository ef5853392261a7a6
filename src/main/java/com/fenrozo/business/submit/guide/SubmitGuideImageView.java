/*
 * An image view that stretches its drawable to its bounds and, while measuring, derives the
 * non-exact side from the drawable's intrinsic aspect ratio when the other side is exact. The
 * derived size is passed on as an EXACTLY spec before the base measure runs; when both sides or
 * neither side is exact, the specs pass through unchanged.
 */
package com.fenrozo.business.submit.guide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SubmitGuideImageView extends AppCompatImageView {
    public SubmitGuideImageView(Context context) {
        // Mask 6 sets bits 2 and 4, so both attributeSet and defStyleAttr take their defaults.
        this(context, null, 0, 6, null);
    }

    public SubmitGuideImageView(Context context, AttributeSet attributeSet) {
        // Mask 4 defaults only defStyleAttr, to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Sizes the non-exact dimension from the drawable's aspect ratio
    @Override
    @SuppressWarnings("MagicNumber")
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // A drawable with positive intrinsic width and height must be set, because both sizes are
        // read and divided by here.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (!(heightMode == MeasureSpec.EXACTLY)) {
                // UNSPECIFIED height: the derived height is used as it is. Example: width exactly
                // 300 with a 200x100 drawable gives 100 * 300 / 200 = 150.
                if (heightMode != MeasureSpec.AT_MOST) {
                    int intrinsicWidth = getDrawable().getIntrinsicWidth();
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec((getDrawable().getIntrinsicHeight() * widthSize) / intrinsicWidth, MeasureSpec.EXACTLY);
                } else {
                    // Integer division truncates, so a fractional height rounds down.
                    int scaledHeight = (getDrawable().getIntrinsicHeight() * widthSize) / getDrawable().getIntrinsicWidth();
                    // AT_MOST height: the derived value is used only if it fits. With a limit of
                    // 120 and a derived 150, the original AT_MOST 120 spec is kept.
                    if (scaledHeight <= heightSize) {
                        heightSize = scaledHeight;
                        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
                    }
                }
            }
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
            // Mirror case with height exact: the width is heightSize * intrinsicWidth /
            // intrinsicHeight. Example: height exactly 150 with a 200x100 drawable gives 300.
            if (widthMode != MeasureSpec.AT_MOST) {
                int scaledWidth = (heightSize * getDrawable().getIntrinsicWidth()) / getDrawable().getIntrinsicHeight();
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(scaledWidth, MeasureSpec.EXACTLY);
            } else {
                int scaledWidth = (heightSize * getDrawable().getIntrinsicWidth()) / getDrawable().getIntrinsicHeight();
                // The same fitting rule as for height: a derived width above the AT_MOST limit
                // leaves the spec unchanged.
                if (scaledWidth <= widthSize) {
                    widthSize = scaledWidth;
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                }
            }
        }
        // The base measure sees the adjusted specs, so the view takes the derived size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public SubmitGuideImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // FIT_XY stretches without keeping the aspect ratio, so the ratio holds only when
        // onMeasure has derived one side.
        setScaleType(ScaleType.FIT_XY);
    }

    public SubmitGuideImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultCtorMarker) {
        // Bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; any other
        // arguments pass through.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
