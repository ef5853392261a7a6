/*
 * Tables from enum ordinal to 1-based case numbers, filled once in a static initializer so a
 * switch can branch on HandlePosition or Orientation values. Any ordinal without an entry stays 0.
 */
package app.crop.ui;

import app.cropper.HandlePosition;

public final class CropSwitchMap {
    /**
     * Maps the nine listed handle positions to 1 through 9; sizing from values() means any other
     * constant indexes the table without error and reads 0.
     */
    public static final int[] $SwitchMap$app$cropper$HandlePosition = new int[HandlePosition.values().length];
    /**
     * Both Orientation tables hold identical values: LEFT_HORIZONTAL is 1, RIGHT_HORIZONTAL is 2,
     * and VERTICAL, VERTICAL_INVERSE and UNKNOWN read 0.
     */
    public static final int[] $SwitchMap$app$crop$ui$Orientation;
    public static final int[] $SwitchMap$app$crop$ui$Orientation$;

    static {
        $SwitchMap$app$cropper$HandlePosition[HandlePosition.TOP_LEFT.ordinal()] = 1;
        $SwitchMap$app$cropper$HandlePosition[HandlePosition.TOP_RIGHT.ordinal()] = 2;
        $SwitchMap$app$cropper$HandlePosition[HandlePosition.BOTTOM_LEFT.ordinal()] = 3;
        $SwitchMap$app$cropper$HandlePosition[HandlePosition.BOTTOM_RIGHT.ordinal()] = 4;
        $SwitchMap$app$cropper$HandlePosition[HandlePosition.LEFT.ordinal()] = 5;
        $SwitchMap$app$cropper$HandlePosition[HandlePosition.RIGHT.ordinal()] = 6;
        $SwitchMap$app$cropper$HandlePosition[HandlePosition.TOP.ordinal()] = 7;
        $SwitchMap$app$cropper$HandlePosition[HandlePosition.BOTTOM.ordinal()] = 8;
        $SwitchMap$app$cropper$HandlePosition[HandlePosition.CENTER.ordinal()] = 9;
        $SwitchMap$app$crop$ui$Orientation = new int[Orientation.values().length];
        $SwitchMap$app$crop$ui$Orientation[Orientation.LEFT_HORIZONTAL.ordinal()] = 1;
        $SwitchMap$app$crop$ui$Orientation[Orientation.RIGHT_HORIZONTAL.ordinal()] = 2;
        $SwitchMap$app$crop$ui$Orientation$ = new int[Orientation.values().length];
        $SwitchMap$app$crop$ui$Orientation$[Orientation.LEFT_HORIZONTAL.ordinal()] = 1;
        $SwitchMap$app$crop$ui$Orientation$[Orientation.RIGHT_HORIZONTAL.ordinal()] = 2;
    }
}
