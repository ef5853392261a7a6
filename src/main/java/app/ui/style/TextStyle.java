/*
 * Holds normal, pressed and disabled text colors, with colorFallback as the unset marker. Its
 * defaults bits chain, so each defaulted state color copies the previously resolved one rather
 * than the fallback directly. equals and hashCode cover all four fields.
 */
package app.ui.style;

public final class TextStyle {
  public final int colorFallback;
  public       int normalTextColor;
  public       int pressedTextColor;
  public       int disableTextColor;

  /**
   * defaults 中置位的参数取默认值
   */
  public TextStyle(int colorFallback, int normalTextColor, int pressedTextColor, int disableTextColor, int defaults) {
    // These checks must run in this order, since each reads the value the step before may have
    // replaced. Example: defaults 4|8 with normal X and pressed Y yields pressed X and disabled X,
    // while defaults 8 alone yields disabled Y.
    if ((defaults & 1) != 0) {
      colorFallback = Integer.MAX_VALUE;
    }
    if ((defaults & 2) != 0) {
      normalTextColor = colorFallback;
    }
    if ((defaults & 4) != 0) {
      pressedTextColor = normalTextColor;
    }
    if ((defaults & 8) != 0) {
      disableTextColor = pressedTextColor;
    }
    this.colorFallback = colorFallback;
    this.normalTextColor = normalTextColor;
    this.pressedTextColor = pressedTextColor;
    this.disableTextColor = disableTextColor;
  }

  // Java 默认值支持 ----------------------------------------------------------
  
  public TextStyle() {
    // 15 sets all four bits, so the chain makes every color Integer.MAX_VALUE.
    this(
      0, // colorFallback
      0, // normalTextColor
      0, // pressedTextColor
      0, // disableTextColor
      15 // 全部取默认值
    );
  }

  // 扩展方法 -----------------------------------------------------------------

  public final int getNormalTextColor() {
    return this.normalTextColor;
  }

  // 基本方法 -----------------------------------------------------------------

  @Override public String toString() {
    return "TextStyle(" +
    "colorFallback=" + colorFallback +
    ", normalTextColor=" + normalTextColor +
    ", pressedTextColor=" + pressedTextColor +
    ", disableTextColor=" + disableTextColor +
    ")";
  }

  @Override public int hashCode() {
    int result = Integer.hashCode(this.colorFallback);
    result = 31 * result + Integer.hashCode(this.normalTextColor);
    result = 31 * result + Integer.hashCode(this.pressedTextColor);
    result = 31 * result + Integer.hashCode(this.disableTextColor);
    return result;
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if(!(other instanceof TextStyle)) {
      return false;
    }
    TextStyle o = (TextStyle) other;
    if(!(this.colorFallback      == o.colorFallback)      ||
       !(this.normalTextColor    == o.normalTextColor)    ||
       !(this.pressedTextColor   == o.pressedTextColor)   ||
       !(this.disableTextColor   == o.disableTextColor)
    ) {
      return false;
    }
    return true;
  }
}
