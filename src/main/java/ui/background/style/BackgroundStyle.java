/*
 * Holds background colors for three states, each in solid or two-color gradient form, plus ripple
 * colors and the gradient direction. A field equal to colorFallback counts as unset; the
 * no-argument constructor sets every color to that marker and the direction to LEFT_RIGHT. The
 * ripple getters and isGradient walk fallback chains over these fields so that callers always get
 * a usable answer. equals, hashCode and toString cover all thirteen fields.
 */
package ui.background.style;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable.Orientation;

import kotlin.jvm.internal.Intrinsics;

// 兼容单色渐变两种模式
public final class BackgroundStyle {
    
    // 内部用，不允许设置颜色
    public final int colorFallback;
    
    // 背景默认
    public int colorNormal;
    
    // 背景点击
    public int colorPressed;
    
    // 背景禁用
    public int colorDisable;
    
    /**
     * Normal-state gradient ends; gradient mode requires both of them to be set.
     */
    public int colorNormalStart;
    
    public int colorNormalEnd;
    
    public int colorPressedStart;
    
    public int colorPressedEnd;
    
    /**
     * Disabled gradient ends, used only when both are set.
     */
    public int colorDisableStart;
    
    public int colorDisableEnd;
    
    public Orientation gradientOrientation;
    
    /**
     * When unset, the getters below substitute other colors.
     */
    public int colorRippleNormal;
    
    public int colorRipplePressed;
    
    // each set bit of defaultsMask replaces the matching argument by its default value
    public BackgroundStyle(int colorFallback, int colorNormal, int colorPressed, int colorDisable,
                           int colorNormalStart, int colorNormalEnd, int colorPressedStart, int colorPressedEnd,
                           int colorDisableStart, int colorDisableEnd, Orientation gradientOrientation,
                           int colorRippleNormal, int colorRipplePressed, int defaultsMask) {
        // Bit 1 sets the marker to Integer.MAX_VALUE before the later defaults copy it.
        // colorPressed and colorDisable copy colorNormal only after colorNormal's own default is
        // applied, so the order of these checks matters. For example, mask 0x4 with a red
        // colorNormal makes colorPressed red.
        if ((defaultsMask & 1) != 0) {
            colorFallback = Integer.MAX_VALUE;
        }
        if ((defaultsMask & 2) != 0) {
            colorNormal = colorFallback;
        }
        if ((defaultsMask & 0x400) != 0) {
            gradientOrientation = Orientation.LEFT_RIGHT;
        }
        if ((defaultsMask & 4) != 0) {
            colorPressed = colorNormal;
        }
        if ((defaultsMask & 8) != 0) {
            colorDisable = colorNormal;
        }
        if ((defaultsMask & 0x10) != 0) {
            colorNormalStart = colorFallback;
        }
        if ((defaultsMask & 0x20) != 0) {
            colorNormalEnd = colorFallback;
        }
        if ((defaultsMask & 0x40) != 0) {
            colorPressedStart = colorFallback;
        }
        if ((defaultsMask & 0x80) != 0) {
            colorPressedEnd = colorFallback;
        }
        if ((defaultsMask & 0x100) != 0) {
            colorDisableStart = colorFallback;
        }
        if ((defaultsMask & 0x200) != 0) {
            colorDisableEnd = colorFallback;
        }
        if ((defaultsMask & 0x800) != 0) {
            colorRippleNormal = colorFallback;
        }
        if ((defaultsMask & 0x1000) != 0) {
            colorRipplePressed = colorFallback;
        }
        this.colorFallback = colorFallback;
        this.colorNormal = colorNormal;
        this.colorPressed = colorPressed;
        this.colorDisable = colorDisable;
        this.colorNormalStart = colorNormalStart;
        this.colorNormalEnd = colorNormalEnd;
        this.colorPressedStart = colorPressedStart;
        this.colorPressedEnd = colorPressedEnd;
        this.colorDisableStart = colorDisableStart;
        this.colorDisableEnd = colorDisableEnd;
        this.gradientOrientation = gradientOrientation;
        this.colorRippleNormal = colorRippleNormal;
        this.colorRipplePressed = colorRipplePressed;
    }
    
    public BackgroundStyle() {
        // 8191 sets all thirteen bits, so every passed zero and null is replaced by its default.
        this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, 0, 8191);
    }
    
    // region getter
    public final int getColorNormal() {
        return colorNormal;
    }
    
    public final int getColorNormalStart() {
        return colorNormalStart;
    }
    
    public final int getColorNormalEnd() {
        return colorNormalEnd;
    }
    
    public final int getColorDisableStart() {
        return colorDisableStart;
    }
    
    public final int getColorDisableEnd() {
        return colorDisableEnd;
    }
    
    public final int getColorRippleNormal() {
        // Falls back to the normal gradient start, then the solid normal color, then GRAY, so a
        // blue colorNormal alone gives a blue ripple.
        return colorRippleNormal != colorFallback ?
                colorRippleNormal :
                colorNormalStart != colorFallback ? colorNormalStart : colorNormal != colorFallback ? colorNormal : Color.GRAY;
    }
    
    public final int getColorRipplePressed() {
        // Uses the same chain over the pressed fields: the pressed gradient start, then the
        // pressed solid color, then GRAY.
        return colorRipplePressed != colorFallback ?
                colorRipplePressed :
                colorPressedStart != colorFallback ? colorPressedStart : colorPressed != colorFallback ? colorPressed : Color.GRAY;
    }
    
    // endregion getter
    
    public final boolean isGradient() {
        // If only one end is set, the solid color stays in use.
        return colorNormalStart != colorFallback && colorNormalEnd != colorFallback;
    }
    
    // region setter
    public final void setOrientation(int i) {
        // Maps 0 through 7 to the eight GradientDrawable directions, with 0 and any other value,
        // negatives included, giving LEFT_RIGHT. For example, 2 gives TOP_BOTTOM.
        Orientation orientation;
        switch (i) {
            case 1:
                orientation = Orientation.RIGHT_LEFT;
                break;
            case 2:
                orientation = Orientation.TOP_BOTTOM;
                break;
            case 3:
                orientation = Orientation.BOTTOM_TOP;
                break;
            case 4:
                orientation = Orientation.TR_BL;
                break;
            case 5:
                orientation = Orientation.BL_TR;
                break;
            case 6:
                orientation = Orientation.BR_TL;
                break;
            case 7:
                orientation = Orientation.TL_BR;
                break;
            case 0:
            default:
                orientation = Orientation.LEFT_RIGHT;
        }
        this.gradientOrientation = orientation;
    }
    
    // endregion setter
    
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BackgroundStyle) {
                BackgroundStyle backgroundStyle = (BackgroundStyle) o;
                // Every field must match, and the orientation is compared null-safely via
                // Intrinsics.areEqual.
                if (this.colorFallback == backgroundStyle.colorFallback &&
                        this.colorNormal == backgroundStyle.colorNormal &&
                        this.colorPressed == backgroundStyle.colorPressed &&
                        this.colorDisable == backgroundStyle.colorDisable &&
                        this.colorNormalStart == backgroundStyle.colorNormalStart &&
                        this.colorNormalEnd == backgroundStyle.colorNormalEnd &&
                        this.colorPressedStart == backgroundStyle.colorPressedStart &&
                        this.colorPressedEnd == backgroundStyle.colorPressedEnd &&
                        this.colorDisableStart == backgroundStyle.colorDisableStart &&
                        this.colorDisableEnd == backgroundStyle.colorDisableEnd &&
                        Intrinsics.areEqual(this.gradientOrientation, backgroundStyle.gradientOrientation) &&
                        this.colorRippleNormal == backgroundStyle.colorRippleNormal &&
                        this.colorRipplePressed == backgroundStyle.colorRipplePressed)
                    return true;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        // Folds the same fields as equals with multiplier 31, so equal styles hash equally; a null
        // orientation adds 0.
        int hashCode = Integer.hashCode(this.colorFallback);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorNormal);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorPressed);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorDisable);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorNormalStart);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorNormalEnd);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorPressedStart);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorPressedEnd);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorDisableStart);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorDisableEnd);
        hashCode = hashCode * 31 + ((this.gradientOrientation != null) ? this.gradientOrientation.hashCode() : 0);
        hashCode = hashCode * 31 + Integer.hashCode(this.colorRippleNormal);
        return hashCode * 31 + Integer.hashCode(this.colorRipplePressed);
    }
    
    @Override
    public String toString() {
        return "BackgroundStyle(colorFallback=" + this.colorFallback + ", colorNormal=" + this.colorNormal + ", colorPressed=" + this.colorPressed + ", colorDisable=" + this.colorDisable + ", colorNormalStart=" + this.colorNormalStart + ", colorNormalEnd=" + this.colorNormalEnd + ", colorPressedStart=" + this.colorPressedStart + ", colorPressedEnd=" + this.colorPressedEnd + ", colorDisableStart=" + this.colorDisableStart + ", colorDisableEnd=" + this.colorDisableEnd + ", gradientOrientation=" + this.gradientOrientation + ", colorRippleNormal=" + this.colorRippleNormal + ", colorRipplePressed=" + this.colorRipplePressed + ")";
    }
}
