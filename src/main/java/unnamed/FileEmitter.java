/*
 * Observable source that emits a single File and then completes. Kind 0 takes imageFile from a
 * ShareParams target, and kind 1 emits the target itself as a File; any other kind throws
 * NullPointerException.
 */
package unnamed;

import java.io.File;

import app.share2.ShareParams;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FileEmitter<T> implements ObservableOnSubscribe<File> {
  public final int kind;
  public final Object target;

  @Override
  public final void subscribe(ObservableEmitter<File> emitter) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        throw null;
      }
      File file = (File) this.target;
      emitter.onNext(file);
      emitter.onComplete();
      return;
    }
    File file = ((ShareParams) this.target).imageFile;
    emitter.onNext(file);
    emitter.onComplete();
  }

  public FileEmitter(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }
}
