package unnamed;

import java.io.File;

import app.share.web.WebShareData;

public final class FileSourceEmitter<T> implements k2.a.h<T> {
  public final int kind;
  public final Object target;

  @Override
  public final void a(k2.a.g<File> emitter) {
    // Kinds 0 and 2 use the target itself as the File, and kind 1 takes it from WebShareData.
    // Other kinds throw NullPointerException.
    if (this.kind != 0) {
      if (this.kind != 1) {
        if (this.kind != 2) {
          throw null;
        }
        File file = (File) this.target;
        k2.a.r.e.e.c.a<File> fileEmitter = (k2.a.r.e.e.c.a) emitter;
        fileEmitter.a(file);
        fileEmitter.a();
      } else {
        File file = ((WebShareData) this.target).file;
        k2.a.r.e.e.c.a<File> fileEmitter = (k2.a.r.e.e.c.a) emitter;
        fileEmitter.a(file);
        fileEmitter.a();
      }
    } else {
      File file = (File) this.target;
      k2.a.r.e.e.c.a<File> fileEmitter = (k2.a.r.e.e.c.a) emitter;
      fileEmitter.a(file);
      fileEmitter.a();
    }
  }

  public FileSourceEmitter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

}
