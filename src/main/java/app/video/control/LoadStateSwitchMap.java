/*
 * Lookup table from ControlStates.PanelState ordinal to case number: INIT_LOAD 1, DEFAULT 2,
 * COMPLETE 3, ERROR 4. The array is sized from values(), and any PanelState constant not assigned
 * here keeps the default 0.
 */
package app.video.control;

public final class LoadStateSwitchMap {
   public static final int[] $SwitchMap$app$video$control$ControlStates$PanelState = new int[ControlStates.PanelState.values().length];

   static {
      $SwitchMap$app$video$control$ControlStates$PanelState[ControlStates.PanelState.INIT_LOAD.ordinal()] = 1;
      $SwitchMap$app$video$control$ControlStates$PanelState[ControlStates.PanelState.DEFAULT.ordinal()] = 2;
      $SwitchMap$app$video$control$ControlStates$PanelState[ControlStates.PanelState.COMPLETE.ordinal()] = 3;
      $SwitchMap$app$video$control$ControlStates$PanelState[ControlStates.PanelState.ERROR.ordinal()] = 4;
   }
}
