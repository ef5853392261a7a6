package app.chapter.video.viewmodel;

/**
 * States a chapter video page can report through ObdaLiaViewModel.loadingState.
 */
public enum LoadingState {
    SHOWLOAING,
    HIDELOADING_SUCCESS,
    HIDELOADING_FAIL,
    EMPTY
}
