/*
 * Holds a uniform corner radius and four per-corner radii as floats, all 0 by default.
 * BackgroundHelper uses the uniform value when it is non-zero and the four corner values
 * otherwise. equals and hashCode cover all five fields.
 */
package ui.background.style;

public final class RadiusStyle {
    
    public float cornerRadius;
    
    public float radiusTL;
    
    public float radiusTR;
    
    public float radiusBR;
    
    public float radiusBL;
    
    // each set bit of defaultsMask resets the matching argument to 0
    public RadiusStyle(float cornerRadius, float radiusTL, float radiusTR, float radiusBR, float radiusBL, int defaultsMask) {
        // Bits 1, 2, 4, 8 and 0x10 zero cornerRadius, radiusTL, radiusTR, radiusBR and radiusBL in
        // turn.
        this.cornerRadius = (defaultsMask & 1) != 0 ? 0.0F : cornerRadius;
        this.radiusTL = (defaultsMask & 2) != 0 ? 0.0F : radiusTL;
        this.radiusTR = (defaultsMask & 4) != 0 ? 0.0F : radiusTR;
        this.radiusBR = (defaultsMask & 8) != 0 ? 0.0F : radiusBR;
        this.radiusBL = (defaultsMask & 0x10) != 0 ? 0.0F : radiusBL;
    }
    
    public RadiusStyle() {
        // 31 sets all five bits.
        this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 31);
    }
    
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadiusStyle) {
                RadiusStyle radius = (RadiusStyle) o;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // which matches Float.hashCode, so equal objects hash equally.
                if (Float.compare(this.cornerRadius, radius.cornerRadius) == 0 &&
                        Float.compare(this.radiusTL, radius.radiusTL) == 0 &&
                        Float.compare(this.radiusTR, radius.radiusTR) == 0 &&
                        Float.compare(this.radiusBR, radius.radiusBR) == 0 &&
                        Float.compare(this.radiusBL, radius.radiusBL) == 0)
                    return true;
            }
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode = Float.hashCode(this.cornerRadius);
        return (((((((hashCode * 31) + Float.hashCode(this.radiusTL)) * 31) +
                Float.hashCode(this.radiusTR)) * 31) +
                Float.hashCode(this.radiusBR)) * 31) +
                Float.hashCode(this.radiusBL);
    }
    
    @Override
    public String toString() {
        return "RadiusStyle(cornerRadius=" + this.cornerRadius + ", radiusTL=" + this.radiusTL + ", radius_TR=" + this.radiusTR + ", radius_BR=" + this.radiusBR + ", radius_BL=" + this.radiusBL + ")";
    }
}
