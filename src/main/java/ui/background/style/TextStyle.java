/*
 * Holds text colors for the normal, pressed and disabled states, with colorFallback marking an
 * unset value. BackgroundHelper fills them from attributes, replaces an unset normal color with
 * the view's own default text color, and builds one ColorStateList from all three. equals,
 * hashCode and toString cover all four fields.
 */
package ui.background.style;

public final class TextStyle {
    
    // 内部用，不允许设置颜色
    public final int colorFallback;
    
    public int normalTextColor;
    
    public int pressedTextColor;
    
    public int disableTextColor;
    
    // each set bit of defaultsMask replaces the matching argument by its default value
    public TextStyle(int colorFallback, int normalTextColor, int pressedTextColor, int disableTextColor, int defaultsMask) {
        // Defaults are applied in order and chain: bit 1 sets the marker to Integer.MAX_VALUE, bit
        // 2 sets normal to the marker, bit 4 copies normal into pressed, and bit 8 copies pressed
        // into disabled. For example, mask 12 with a green normal color makes pressed and disabled
        // green.
        if ((defaultsMask & 1) != 0) {
            colorFallback = Integer.MAX_VALUE;
        }
        if ((defaultsMask & 2) != 0) {
            normalTextColor = colorFallback;
        }
        if ((defaultsMask & 4) != 0) {
            pressedTextColor = normalTextColor;
        }
        if ((defaultsMask & 8) != 0) {
            disableTextColor = pressedTextColor;
        }
        this.colorFallback = colorFallback;
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.disableTextColor = disableTextColor;
    }
    
    public TextStyle() {
        // 15 sets all four bits, leaving all three colors at Integer.MAX_VALUE.
        this(0, 0, 0, 0, 15);
    }
    
    // region getter
    public final int getNormalTextColor() {
        return normalTextColor;
    }
    
    // endregion getter
    
    // region setter
    public final void setNormalTextColor(int normalTextColor) {
        // Only stores the value; BackgroundHelper.applyTextColor must run again for the view to
        // show it.
        this.normalTextColor = normalTextColor;
    }
    
    public final void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }
    
    // endregion setter
    
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TextStyle) {
                TextStyle textStyle = (TextStyle) o;
                // Identity returns true early; otherwise all four fields must match.
                if (this.colorFallback == textStyle.colorFallback &&
                        this.normalTextColor == textStyle.normalTextColor &&
                        this.pressedTextColor == textStyle.pressedTextColor &&
                        this.disableTextColor == textStyle.disableTextColor)
                    return true;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = Integer.hashCode(this.colorFallback);
        return (((((hashCode * 31) + Integer.hashCode(this.normalTextColor)) * 31) +
                Integer.hashCode(this.pressedTextColor)) * 31) +
                Integer.hashCode(this.disableTextColor);
    }
    
    @Override
    public String toString() {
        return "TextStyle(colorFallback=" + this.colorFallback + ", normalTextColor=" + this.normalTextColor + ", pressedTextColor=" + this.pressedTextColor + ", disableTextColor=" + this.disableTextColor + ")";
    }
}
