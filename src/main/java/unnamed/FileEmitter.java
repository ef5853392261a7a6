package unnamed;

import java.io.File;

import app.fullscreen.video.ShareParams;

public final class FileEmitter<T> implements k2.a.h<T> {
  public final int kind;
  public final Object target;

  @Override
  public final void a(k2.a.g<File> emitter) {
    // Kind 0 takes the file from ShareParams. Kind 1 uses the target itself as the File. Any other
    // kind throws NullPointerException.
    if (this.kind != 0) {
      if (this.kind != 1) {
        throw null;
      }
      File file = (File) this.target;
      k2.a.r.e.e.c.a<File> fileEmitter = (k2.a.r.e.e.c.a) emitter;
      fileEmitter.a(file);
      fileEmitter.a();
      return;
    }
    File file = ((ShareParams) this.target).file;
    k2.a.r.e.e.c.a<File> fileEmitter = (k2.a.r.e.e.c.a) emitter;
    fileEmitter.a(file);
    fileEmitter.a();
  }

  public FileEmitter(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }
}
