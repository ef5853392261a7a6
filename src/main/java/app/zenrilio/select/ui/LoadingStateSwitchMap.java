/*
 * Table indexed by QuizLoadingState ordinal that gives HIDELOADING_SUCCESS 1, HIDELOADING_FAIL 2
 * and SHOWLOAING 3. Every other ordinal keeps 0.
 */
package app.zenrilio.select.ui;

import app.practice.loading.QuizLoadingState;

// Ordinal lookup table for switches over QuizLoadingState.
public final class LoadingStateSwitchMap {
   /**
    * Sized from values().length, so every ordinal of the enum has a slot.
    */
   public static final int[] $SwitchMap$app$practice$loading$QuizLoadingState = new int[QuizLoadingState.values().length];

   static {
      $SwitchMap$app$practice$loading$QuizLoadingState[QuizLoadingState.HIDELOADING_SUCCESS.ordinal()] = 1;
      $SwitchMap$app$practice$loading$QuizLoadingState[QuizLoadingState.HIDELOADING_FAIL.ordinal()] = 2;
      $SwitchMap$app$practice$loading$QuizLoadingState[QuizLoadingState.SHOWLOAING.ordinal()] = 3;
   }
}
