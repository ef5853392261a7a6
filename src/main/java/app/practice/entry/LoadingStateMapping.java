/*
 * Builds a lookup table indexed by QuizLoadingState ordinal that gives each of four loading states
 * a fixed case number from 1 to 4; any other ordinal keeps the array default of 0.
 */
package app.practice.entry;

import app.practice.loading.QuizLoadingState;

public final class LoadingStateMapping {
   public static final int[] $SwitchMap$app$practice$QuizLoadingState = new int[QuizLoadingState.values().length];

   static {
      $SwitchMap$app$practice$QuizLoadingState[QuizLoadingState.HIDELOADING_SUCCESS.ordinal()] = 1;
      $SwitchMap$app$practice$QuizLoadingState[QuizLoadingState.HIDELOADING_EMPTY.ordinal()] = 2;
      $SwitchMap$app$practice$QuizLoadingState[QuizLoadingState.HIDELOADING_FAIL.ordinal()] = 3;
      $SwitchMap$app$practice$QuizLoadingState[QuizLoadingState.SHOWLOAING.ordinal()] = 4;
   }
}
