package app.ui.button.style;

import app.homework.solve.R;

/**
 * Attribute sets of the flat button styles; FlatButton reads its attributes by index (see the
 * FlatButton styleable in res/values/attrs.xml).
 */
public final class Styleables {
    public static final int[] FlatButton = R.styleable.FlatButton;

    private Styleables() {
    }
}
