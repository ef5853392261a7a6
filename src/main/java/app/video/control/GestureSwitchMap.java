/*
 * Lookup table from GestureType ordinal to case number in declaration order, giving [1, 2, 3]; it
 * is sized from values(), so every constant has a slot.
 */
package app.video.control;

public final class GestureSwitchMap {
   public static final int[] $SwitchMap$app$video$control$GestureType = new int[GestureType.values().length];

   static {
      $SwitchMap$app$video$control$GestureType[GestureType.VOLUME.ordinal()] = 1;
      $SwitchMap$app$video$control$GestureType[GestureType.BRIGHTNESS.ordinal()] = 2;
      $SwitchMap$app$video$control$GestureType[GestureType.PROGRESS.ordinal()] = 3;
   }
}
