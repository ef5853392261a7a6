package app.search.result2;

/**
 * Applies the question image's size to the result sheet: the sheet's peek height follows the
 * image's width and height.
 */
public final class ApplyImageSizeRunnable implements Runnable {
    public final QuestionImageObserver observer;
    public final OriginalImageState imageState;

    public ApplyImageSizeRunnable(QuestionImageObserver observer, OriginalImageState imageState) {
        this.observer = observer;
        this.imageState = imageState;
    }

    @Override
    public void run() {
        this.observer.activity.updatePeekHeight(this.imageState.width, this.imageState.height);
    }
}
