/*
 * Holds a shape's corner radii, one uniform cornerRadius plus four per-corner values. Constructor
 * bits 1 through 0x10 each zero the matching argument in declaration order. The no-arg form passes
 * 31 to zero all five. equals and hashCode cover all five fields.
 */
package app.ui.style;

public final class RadiusStyle {
  public float cornerRadius;
  public float radiusTL   ;
  public float radiusTR   ;
  public float radiusBR   ;
  public float radiusBL   ;

  /**
   * defaults 中置位的参数取默认值
   */
  public RadiusStyle(float cornerRadius, float radiusTL, float radiusTR, float radiusBR, float radiusBL, int defaults) {
    // Example: defaults 0x02|0x08 keeps cornerRadius, radiusTR and radiusBL as passed and sets
    // radiusTL and radiusBR to 0.
    this.cornerRadius = (defaults & 1) != 0 ? 0f : cornerRadius;
    this.radiusTL = (defaults & 2) != 0 ? 0f : radiusTL;
    this.radiusTR = (defaults & 4) != 0 ? 0f : radiusTR;
    this.radiusBR = (defaults & 8) != 0 ? 0f : radiusBR;
    this.radiusBL = (defaults & 0x10) != 0 ? 0f : radiusBL;
  }

  // Java 默认值支持 ----------------------------------------------------------
  
  public RadiusStyle() {
    this(
      0f, // cornerRadius
      0f, // radiusTL
      0f, // radiusTR
      0f, // radiusBR
      0f, // radiusBL
      31  // 全部取默认值
    );
  }

  // 基本方法 -----------------------------------------------------------------

  @Override public String toString() {
    return "RadiusStyle(" +
    "cornerRadius=" + cornerRadius +
    ", radiusTL=" + radiusTL +
    ", radius_TR=" + radiusTR +
    ", radius_BR=" + radiusBR +
    ", radius_BL=" + radiusBL +
    ")";
  }

  @Override public int hashCode() {
    int result = Float.hashCode(this.cornerRadius);
    result = 31 * result + Float.hashCode(this.radiusTL);
    result = 31 * result + Float.hashCode(this.radiusTR);
    result = 31 * result + Float.hashCode(this.radiusBR);
    result = 31 * result + Float.hashCode(this.radiusBL);
    return result;
  }

  @Override public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if(!(other instanceof RadiusStyle)) {
      return false;
    }
    RadiusStyle o = (RadiusStyle) other;
    // Float.compare keeps equals consistent with Float.hashCode: NaN equals NaN, while 0.0f and
    // -0.0f are unequal.
    if(Float.compare(this.cornerRadius, o.cornerRadius) != 0 ||
       Float.compare(this.radiusTL, o.radiusTL)         != 0 ||
       Float.compare(this.radiusTR, o.radiusTR)         != 0 ||
       Float.compare(this.radiusBR, o.radiusBR)         != 0 ||
       Float.compare(this.radiusBL, o.radiusBL)         != 0
    ) {
      return false;
    }
    return true;
  }
}
