/*
 * Observable source that, for each subscriber, emits the stored File once and then completes, with
 * no disk check of its own.
 */
package app.practice.share;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ShareFileSource implements ObservableOnSubscribe<File> {
    public final File file;

    public ShareFileSource(File file) {
        this.file = file;
    }

    @Override
    public final void subscribe(ObservableEmitter<File> emitter) {
        File file = this.file;
        ObservableEmitter<File> createEmitter = (ObservableEmitter) emitter;
        createEmitter.onNext(file);
        createEmitter.onComplete();
    }
}
