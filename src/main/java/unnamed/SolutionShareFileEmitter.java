/*
 * Source for an RxJava Observable that emits one File and then completes. The id picks where the
 * file comes from: ids 0 and 2 cast the source itself to File, and id 1 reads imageFile from a
 * SolutionShareParams.
 */
package unnamed;

import java.io.File;

import app.solve.share.SolutionShareParams;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class SolutionShareFileEmitter<T> implements ObservableOnSubscribe<File> {
    public final int id;
    public final Object source;

    public SolutionShareFileEmitter(int i, Object obj) {
        this.id = i;
        this.source = obj;
    }

    // Emits a single file and completes.
    @Override
    public final void subscribe(ObservableEmitter<File> emitter) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                // imageFile is read at subscription time, not at construction, so each subscriber
                // gets the value current at that moment.
                File file = ((SolutionShareParams) this.source).imageFile;
                // The value is sent before completion.
                emitter.onNext(file);
                emitter.onComplete();
            } else if (i == 2) {
                emitter.onNext((File) this.source);
                emitter.onComplete();
            } else {
                // Any id other than 0, 1 or 2 throws from subscribe.
                throw null;
            }
        } else {
            emitter.onNext((File) this.source);
            emitter.onComplete();
        }
    }
}
