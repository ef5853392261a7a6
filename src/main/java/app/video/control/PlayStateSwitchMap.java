/*
 * Maps ControlStates.PanelState ordinals to case numbers INIT_LOAD 1, DEFAULT 2, COMPLETE 3, ERROR
 * 4, the same as LoadStateSwitchMap; any constant not assigned here reads as 0.
 */
package app.video.control;

public final class PlayStateSwitchMap {
   public static final int[] $SwitchMap$app$video$control$ControlStates$PanelState = new int[ControlStates.PanelState.values().length];

   static {
      $SwitchMap$app$video$control$ControlStates$PanelState[ControlStates.PanelState.INIT_LOAD.ordinal()] = 1;
      $SwitchMap$app$video$control$ControlStates$PanelState[ControlStates.PanelState.DEFAULT.ordinal()] = 2;
      $SwitchMap$app$video$control$ControlStates$PanelState[ControlStates.PanelState.COMPLETE.ordinal()] = 3;
      $SwitchMap$app$video$control$ControlStates$PanelState[ControlStates.PanelState.ERROR.ordinal()] = 4;
   }
}
