/*
 * Holds the stroke width and the normal, pressed and disabled stroke colors, with colorFallback
 * marking an unset color. By default the width is 0 and all three colors are the marker.
 * BackgroundHelper then falls back from disabled to pressed to normal to TRANSPARENT when it draws
 * strokes. equals, hashCode and toString cover all five fields.
 */
package ui.background.style;

public final class StrokeStyle {
    
    // 内部用，不允许设置颜色
    public final int colorFallback;
    
    // stroke
    public float strokeWidth;
    
    public int strokeColor;
    
    public int strokePressColor;
    
    public int strokeDisableColor;
    
    // each set bit of defaultsMask replaces the matching argument by its default value
    public StrokeStyle(int colorFallback, float strokeWidth, int strokeColor, int strokePressColor, int strokeDisableColor, int defaultsMask) {
        // Bit 1 makes the marker Integer.MAX_VALUE before it serves as a default, and bit 2 zeroes
        // the width. Bits 4, 8 and 0x10 each set one color to the marker independently; nothing is
        // copied between colors, unlike in the text and background styles.
        if ((defaultsMask & 1) != 0) {
            colorFallback = Integer.MAX_VALUE;
        }
        this.colorFallback = colorFallback;
        this.strokeWidth = (defaultsMask & 2) != 0 ? 0.0F : strokeWidth;
        this.strokeColor = (defaultsMask & 4) != 0 ? colorFallback : strokeColor;
        this.strokePressColor = (defaultsMask & 8) != 0 ? colorFallback : strokePressColor;
        this.strokeDisableColor = (defaultsMask & 0x10) != 0 ? colorFallback : strokeDisableColor;
    }
    
    public StrokeStyle() {
        // 31 sets all five bits.
        this(0, 0.0F, 0, 0, 0, 31);
    }
    
    // region getter
    public final int getStrokeColor() {
        return strokeColor;
    }
    
    // endregion getter
    
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StrokeStyle) {
                StrokeStyle stroke = (StrokeStyle) o;
                // The width is compared with Float.compare, consistent with the Float.hashCode
                // used in hashCode.
                if (this.colorFallback == stroke.colorFallback &&
                        Float.compare(this.strokeWidth, stroke.strokeWidth) == 0 &&
                        this.strokeColor == stroke.strokeColor &&
                        this.strokePressColor == stroke.strokePressColor &&
                        this.strokeDisableColor == stroke.strokeDisableColor)
                    return true;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.colorFallback);
        return (((((((hashCode * 31) + Float.hashCode(this.strokeWidth)) * 31) +
                Integer.hashCode(this.strokeColor)) * 31) +
                Integer.hashCode(this.strokePressColor)) * 31) +
                Integer.hashCode(this.strokeDisableColor);
    }
    
    @Override
    public String toString() {
        return "StrokeStyle(colorFallback=" + this.colorFallback + ", strokeWidth=" + this.strokeWidth + ", strokeColor=" + this.strokeColor + ", strokePressColor=" + this.strokePressColor + ", strokeDisableColor=" + this.strokeDisableColor + ")";
    }
}
