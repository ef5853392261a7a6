/*
 * Wraps a File handed out as temporary. scheduleDelete queues it with TempFileManager, and the
 * actual deletion happens on the next cleanup pass. Equality and hash follow the wrapped File.
 */
package app.cache.file;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Collections;

public final class TempFile {
    public final File file;

    public final void scheduleDelete() {
        // The file's store entry is removed at once, while the file stays on disk until
        // deleteExpired runs.
        TempFileManager.INSTANCE.markForDeletion(Collections.singletonList(file));
    }

    public TempFile(File file) {
        this.file = file;
    }

    @java.lang.Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TempFile)
                if (Intrinsics.areEqual(this.file, ((TempFile) o).file)) {

                } else {
                    return false;
                }
            else {
                return false;
            }
        } else {
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        File file = this.file;
        return file != null ? file.hashCode() : 0;
    }

    @java.lang.Override
    public String toString() {
        return "TempFile(file=" + this.file + ")";
    }
}
