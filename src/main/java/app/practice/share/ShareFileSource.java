package app.practice.share;

import java.io.File;

import k2.a.h;

public final class ShareFileSource implements h<File> {
    public final File file;

    public ShareFileSource(File file) {
        this.file = file;
    }

    @Override
    public final void a(k2.a.g<File> emitter) {
        File file = this.file;
        k2.a.r.e.e.c.a<File> createEmitter = (k2.a.r.e.e.c.a) emitter;
        createEmitter.a(file);
        createEmitter.a();
    }
}
