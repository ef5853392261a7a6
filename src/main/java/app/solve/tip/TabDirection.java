/*
 * Device directions, each paired with a rotation in degrees; UNKNOWN shares VERTICAL's 0.
 */
package app.solve.tip;

public enum TabDirection {
    VERTICAL(0),
    LEFT_HORIZONTAL(-90),
    RIGHT_HORIZONTAL(90),
    VERTICAL_INVERSE(180),
    UNKNOWN(0);
    
    public final int degrees;

    TabDirection(int degrees) {
        this.degrees = degrees;
    }
}
