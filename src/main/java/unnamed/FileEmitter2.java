package unnamed;

import java.io.File;

import app.solve.share.SolutionShareParams;

/**
 * Source of exactly one File. Id 1 reads it from SolutionShareParams.file, while ids 0 and 2 use
 * the stored File directly. Other ids throw when subscribed.
 */
public final class FileEmitter2<T> implements k2.a.h<File> {
    public final int id;
    public final Object source;

    public FileEmitter2(int i, Object obj) {
        this.id = i;
        this.source = obj;
    }

    // Emits a single file and completes.
    @Override
    public final void a(k2.a.g<File> emitter) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                File file = ((SolutionShareParams) this.source).file;
                // The emitter must be this concrete type or the cast fails. The value is sent
                // before completion.
                k2.a.r.e.e.c.a<File> createEmitter = (k2.a.r.e.e.c.a) emitter;
                createEmitter.a(file);
                createEmitter.a();
            } else if (i == 2) {
                File file2 = ((File) this.source);
                k2.a.r.e.e.c.a<File> createEmitter2 = (k2.a.r.e.e.c.a) emitter;
                createEmitter2.a(file2);
                createEmitter2.a();
            } else {
                throw null;
            }
        } else {
            File file3 = ((File) this.source);
            k2.a.r.e.e.c.a<File> createEmitter3 = (k2.a.r.e.e.c.a) emitter;
            createEmitter3.a(file3);
            createEmitter3.a();
        }
    }
}
