/*
 * Base for a sequenced upload job: subclasses do the work in execute and publish values of T
 * through observe, and done starts false.
 */
package app.image.upload;

import io.reactivex.Observable;

public abstract class UploadTask<T> {
    public boolean done;
    public final long sequence;

    public final boolean isDone() {
        return this.done;
    }

    public abstract void execute();

    public abstract Observable<T> observe();

    public UploadTask(long seq) {
        this.sequence = seq;
    }
}
