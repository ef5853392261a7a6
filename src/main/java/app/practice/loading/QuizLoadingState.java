package app.practice.loading;

/**
 * The values held by PracticeViewModel's loading state: the initial state, loading shown, and
 * three outcomes.
 */
public enum QuizLoadingState {
  DEFAULT,
  SHOWLOAING,
  HIDELOADING_SUCCESS,
  HIDELOADING_FAIL,
  HIDELOADING_EMPTY;

  private QuizLoadingState() {
  }
}
