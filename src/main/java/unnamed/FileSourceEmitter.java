/*
 * Observable source that emits one File and completes on each subscribe call. Kinds 0 and 2 emit
 * the target cast to File, and kind 1 emits a WebShareData target's imageFile. Any other kind
 * throws NullPointerException.
 */
package unnamed;

import java.io.File;

import app.share.web.WebShareData;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FileSourceEmitter<T> implements ObservableOnSubscribe<File> {
  public final int kind;
  public final Object target;

  @Override
  public final void subscribe(ObservableEmitter<File> emitter) {
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2) {
          throw null;
        }
        File file = (File) this.target;
        emitter.onNext(file);
        emitter.onComplete();
      } else {
        File file = ((WebShareData) this.target).imageFile;
        emitter.onNext(file);
        emitter.onComplete();
      }
    } else {
      File file = (File) this.target;
      emitter.onNext(file);
      emitter.onComplete();
    }
  }

  public FileSourceEmitter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

}
