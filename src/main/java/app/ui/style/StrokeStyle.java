/*
 * Holds a stroke width and per-state stroke colors, with colorFallback as the unset marker. The
 * defaults bitmask resolves colorFallback first, then zeroes the width or fills any of the three
 * colors from that resolved fallback. equals and hashCode cover all five fields, comparing the
 * width with Float.compare.
 */
package app.ui.style;

public final class StrokeStyle {
  public final int   colorFallback;
  public       float strokeWidth;
  public       int   strokeColor;
  public       int   strokePressColor;
  public       int   strokeDisableColor;

  /**
   * defaults 中置位的参数取默认值
   */
  public StrokeStyle(int colorFallback, float strokeWidth, int strokeColor, int strokePressColor, int strokeDisableColor, int defaults) {
    // Bit 1 must apply before the color bits, because bits 4, 8 and 0x10 copy the possibly
    // replaced colorFallback, not strokeColor. Example: defaults 1|8 makes strokePressColor
    // Integer.MAX_VALUE while strokeColor stays as passed.
    if ((defaults & 1) != 0) {
      colorFallback = Integer.MAX_VALUE;
    }
    this.colorFallback = colorFallback;
    this.strokeWidth = (defaults & 2) != 0 ? 0f : strokeWidth;
    this.strokeColor = (defaults & 4) != 0 ? colorFallback : strokeColor;
    this.strokePressColor = (defaults & 8) != 0 ? colorFallback : strokePressColor;
    this.strokeDisableColor = (defaults & 0x10) != 0 ? colorFallback : strokeDisableColor;
  }

  // Java 默认值支持 ----------------------------------------------------------
  
  public StrokeStyle() {
    // 31 sets bits 1 through 0x10, giving width 0 and every color Integer.MAX_VALUE.
    this(
      0, // colorFallback
      0f, // strokeWidth
      0, // strokeColor
      0, // strokePressColor
      0, // strokeDisableColor
      31 // 全部取默认值
    );
  }

  // 扩展方法 -----------------------------------------------------------------

  public final int getStrokeColor() {
    return this.strokeColor;
  }

  // 基本方法 -----------------------------------------------------------------

  @Override public String toString() {
    return "StrokeStyle(" +
    "colorFallback=" + colorFallback +
    ", strokeWidth=" + strokeWidth +
    ", strokeColor=" + strokeColor +
    ", strokePressColor=" + strokePressColor +
    ", strokeDisableColor=" + strokeDisableColor +
    ")";
  }

  @Override public int hashCode() {
    int result = Integer.hashCode(this.colorFallback);
    result = 31 * result + Float.hashCode(this.strokeWidth);
    result = 31 * result + Integer.hashCode(this.strokeColor);
    result = 31 * result + Integer.hashCode(this.strokePressColor);
    result = 31 * result + Integer.hashCode(this.strokeDisableColor);
    return result;
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if(!(other instanceof StrokeStyle)) {
      return false;
    }
    StrokeStyle o = (StrokeStyle) other;
    // The width goes through Float.compare, matching the Float.hashCode used in hashCode.
    if(!(this.colorFallback        == o.colorFallback)        ||
       Float.compare(this.strokeWidth, o.strokeWidth) != 0    ||
       !(this.strokeColor          == o.strokeColor)          ||
       !(this.strokePressColor     == o.strokePressColor)     ||
       !(this.strokeDisableColor   == o.strokeDisableColor)
    ) {
      return false;
    }
    return true;
  }
}
