/*
 * Lookup table from GestureType ordinal to case number: BRIGHTNESS 1, VOLUME 2, PROGRESS 3, so the
 * array reads [2, 1, 3].
 */
package app.video.control;

public final class GestureStateSwitchMap {
   public static final int[] $SwitchMap$app$video$control$GestureType = new int[GestureType.values().length];

   static {
      $SwitchMap$app$video$control$GestureType[GestureType.BRIGHTNESS.ordinal()] = 1;
      $SwitchMap$app$video$control$GestureType[GestureType.VOLUME.ordinal()] = 2;
      $SwitchMap$app$video$control$GestureType[GestureType.PROGRESS.ordinal()] = 3;
   }
}
