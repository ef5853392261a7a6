/*
 * Holds one packed ARGB color int. The three-int constructor builds it with Color.rgb at full
 * alpha.
 */
package app.render;

import android.graphics.Color;

public final class ColorValue {

    public int color;

    public ColorValue(int color) {
        this.color = color;
    }

    public ColorValue(int r, int g, int b) {
        this.color = Color.rgb(r, g, b);
    }

}
