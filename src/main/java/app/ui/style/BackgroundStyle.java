/*
 * Holds the colors for a stateful background: plain normal, pressed and disabled colors, a
 * start/end gradient pair for each state, an orientation and two ripple colors. colorFallback
 * serves as the unset marker. hasGradient and the ripple resolvers compare fields against it to
 * choose a color, and the defaults bitmask fills chosen fields from it. All fields but
 * colorFallback are mutable and feed equals and hashCode, so changing one alters the hash of a
 * stored instance.
 */
package app.ui.style;

import android.graphics.drawable.GradientDrawable;

public final class BackgroundStyle {
  /**
   * The only final field; every comparison in hasGradient and the resolvers is made against it.
   */
  public final int                    colorFallback;
  public       int                    colorNormal;
  public       int                    colorPressed;
  public       int                    colorDisable;
  public       int                    colorNormalStart;
  public       int                    colorNormalEnd;
  public       int                    colorPressedStart;
  public       int                    colorPressedEnd;
  public       int                    colorDisableStart;
  public       int                    colorDisableEnd;
  public       GradientDrawable.Orientation gradientOrientation;
  public       int                    colorRippleNormal;
  public       int                    colorRipplePressed;

  /**
   * defaults 中置位的参数取默认值
   */
  public BackgroundStyle(
    int colorFallback,
    int colorNormal,
    int colorPressed,
    int colorDisable,
    int colorNormalStart,
    int colorNormalEnd,
    int colorPressedStart,
    int colorPressedEnd,
    int colorDisableStart,
    int colorDisableEnd,
    GradientDrawable.Orientation gradientOrientation,
    int colorRippleNormal,
    int colorRipplePressed,
    int defaults
  ) {
    // Bit order matters. Bit 1 resolves colorFallback first, to Integer.MAX_VALUE; bit 2 then
    // copies it into colorNormal; bits 4 and 8 copy the resolved colorNormal. Bits 0x10 to 0x200
    // and the ripple bits take colorFallback, and bit 0x400 picks LEFT_RIGHT. Example: defaults
    // 1|2|4 with colorPressed 5 makes fallback, normal and pressed all Integer.MAX_VALUE.
    if ((defaults & 1) != 0) {
      colorFallback = Integer.MAX_VALUE;
    }
    if ((defaults & 2) != 0) {
      colorNormal = colorFallback;
    }
    this.colorFallback = colorFallback;
    this.colorNormal = colorNormal;
    this.colorPressed = (defaults & 4) != 0 ? colorNormal : colorPressed;
    this.colorDisable = (defaults & 8) != 0 ? colorNormal : colorDisable;
    this.colorNormalStart = (defaults & 0x10) != 0 ? colorFallback : colorNormalStart;
    this.colorNormalEnd = (defaults & 0x20) != 0 ? colorFallback : colorNormalEnd;
    this.colorPressedStart = (defaults & 0x40) != 0 ? colorFallback : colorPressedStart;
    this.colorPressedEnd = (defaults & 0x80) != 0 ? colorFallback : colorPressedEnd;
    this.colorDisableStart = (defaults & 0x100) != 0 ? colorFallback : colorDisableStart;
    this.colorDisableEnd = (defaults & 0x200) != 0 ? colorFallback : colorDisableEnd;
    this.gradientOrientation = (defaults & 0x400) != 0 ? GradientDrawable.Orientation.LEFT_RIGHT : gradientOrientation;
    this.colorRippleNormal = (defaults & 0x800) != 0 ? colorFallback : colorRippleNormal;
    this.colorRipplePressed = (defaults & 0x1000) != 0 ? colorFallback : colorRipplePressed;
  }

  // Java 默认值支持 ----------------------------------------------------------

  public BackgroundStyle() {
    // 8191 sets every bit from 1 to 0x1000, so all the zero arguments are overridden: each color
    // becomes Integer.MAX_VALUE and the orientation LEFT_RIGHT.
    this(
      0, // colorFallback
      0, // colorNormal
      0, // colorPressed
      0, // colorDisable
      0, // colorNormalStart
      0, // colorNormalEnd
      0, // colorPressedStart
      0, // colorPressedEnd
      0, // colorDisableStart
      0, // colorDisableEnd
      null, // gradientOrientation
      0, // colorRippleNormal
      0, // colorRipplePressed
      8191 // 全部取默认值
    );
  }

  // 扩展方法 -----------------------------------------------------------------

  public final void setGradientOrientation(int index) {
    GradientDrawable.Orientation old;
    // Indices 0 to 7 map to the listed orientations; any other index, negatives included, gives
    // LEFT_RIGHT, the same as 0.
    switch(index) {
      case 0: old = GradientDrawable.Orientation.LEFT_RIGHT; break;
      case 1: old = GradientDrawable.Orientation.RIGHT_LEFT; break;
      case 2: old = GradientDrawable.Orientation.TOP_BOTTOM; break;
      case 3: old = GradientDrawable.Orientation.BOTTOM_TOP; break;
      case 4: old = GradientDrawable.Orientation.TR_BL; break;
      case 5: old = GradientDrawable.Orientation.BL_TR; break;
      case 6: old = GradientDrawable.Orientation.BR_TL; break;
      case 7: old = GradientDrawable.Orientation.TL_BR; break;

      default: old = GradientDrawable.Orientation.LEFT_RIGHT;
    }
    this.gradientOrientation = old;
  }

  public final boolean hasGradient() {
    // Only the normal-state pair is checked, and both ends must differ from colorFallback, so one
    // set end alone counts as no gradient. A default-constructed style returns false.
    return this.colorNormalStart != this.colorFallback && this.colorNormalEnd != this.colorFallback;
  }

  public final int resolveRippleNormal() {
    // Takes the first of ripple color, gradient start and plain normal color that differs from
    // colorFallback, else the fixed constant. Example: with ripple and start left at the fallback
    // but colorNormal set, colorNormal is returned.
    return this.colorRippleNormal != this.colorFallback ? this.colorRippleNormal :
           this.colorNormalStart  != this.colorFallback ? this.colorNormalStart :
           this.colorNormal       != this.colorFallback ? this.colorNormal :
           0xFF888888;
  }

  public final int resolveRipplePressed() {
    // Same lookup order as resolveRippleNormal, over the pressed-state fields.
    return this.colorRipplePressed != this.colorFallback ? this.colorRipplePressed :
           this.colorPressedStart  != this.colorFallback ? this.colorPressedStart :
           this.colorPressed       != this.colorFallback ? this.colorPressed :
           0xFF888888;
  }

  public final int getColorDisableEnd() {
    return this.colorDisableEnd;
  }

  public final int getColorDisableStart() {
    return this.colorDisableStart;
  }

  public final int getColorNormal() {
    return this.colorNormal;
  }

  public final int getColorNormalEnd() {
    return this.colorNormalEnd;
  }

  public final int getColorNormalStart() {
    return this.colorNormalStart;
  }

  // 基本方法 -----------------------------------------------------------------

  @Override public String toString() {
    return "BackgroundStyle(" +
    "colorFallback=" + colorFallback +
    ", colorNormal=" + colorNormal +
    ", colorPressed=" + colorPressed +
    ", colorDisable=" + colorDisable +
    ", colorNormalStart=" + colorNormalStart +
    ", colorNormalEnd=" + colorNormalEnd +
    ", colorPressedStart=" + colorPressedStart +
    ", colorPressedEnd=" + colorPressedEnd +
    ", colorDisableStart=" + colorDisableStart +
    ", colorDisableEnd=" + colorDisableEnd +
    ", gradientOrientation=" + gradientOrientation +
    ", colorRippleNormal=" + colorRippleNormal +
    ", colorRipplePressed=" + colorRipplePressed +
    ")";
  }

  @Override public int hashCode() {
    // Mixes all 13 fields in declaration order with multiplier 31; a null orientation contributes
    // 0.
    int result = Integer.hashCode(this.colorFallback);
    result = 31 * result + Integer.hashCode(this.colorNormal);
    result = 31 * result + Integer.hashCode(this.colorPressed);
    result = 31 * result + Integer.hashCode(this.colorDisable);
    result = 31 * result + Integer.hashCode(this.colorNormalStart);
    result = 31 * result + Integer.hashCode(this.colorNormalEnd);
    result = 31 * result + Integer.hashCode(this.colorPressedStart);
    result = 31 * result + Integer.hashCode(this.colorPressedEnd);
    result = 31 * result + Integer.hashCode(this.colorDisableStart);
    result = 31 * result + Integer.hashCode(this.colorDisableEnd);
    result = 31 * result + (this.gradientOrientation != null ? this.gradientOrientation.hashCode() : 0);
    result = 31 * result + Integer.hashCode(this.colorRippleNormal);
    result = 31 * result + Integer.hashCode(this.colorRipplePressed);
    return result;
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if(!(other instanceof BackgroundStyle)) {
      return false;
    }
    BackgroundStyle o = (BackgroundStyle) other;
    // Compares the same 13 fields as hashCode, so equal styles hash equally; the orientation is
    // compared with ==, which suffices because enum constants are singletons.
    if(!(this.colorFallback       == o.colorFallback)       ||
       !(this.colorNormal         == o.colorNormal)         ||
       !(this.colorPressed        == o.colorPressed)        ||
       !(this.colorDisable        == o.colorDisable)        ||
       !(this.colorNormalStart    == o.colorNormalStart)    ||
       !(this.colorNormalEnd      == o.colorNormalEnd)      ||
       !(this.colorPressedStart   == o.colorPressedStart)   ||
       !(this.colorPressedEnd     == o.colorPressedEnd)     ||
       !(this.colorDisableStart   == o.colorDisableStart)   ||
       !(this.colorDisableEnd     == o.colorDisableEnd)     ||
       !(this.gradientOrientation == o.gradientOrientation) ||
       !(this.colorRippleNormal   == o.colorRippleNormal)   ||
       !(this.colorRipplePressed  == o.colorRipplePressed)
    ) {
      return false;
    }
    return true;
  }
}
