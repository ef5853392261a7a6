/*
 * Value holder for a temporary File, whose equality, hash and text come from that file alone.
 */
package f.a.c.b.storage;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class TempFile {
    public final File file;

    public TempFile(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when it is the same instance, or another TempFile whose file is equal, null files
        // included; hashCode uses 0 for a null file to match.
        if (this != o) {
            if (o instanceof TempFile) {
                TempFile tempFile = (TempFile) o;
                if (Intrinsics.areEqual(this.file, tempFile.file)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        File file = this.file;
        return file != null ? file.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TempFile(file=");
        builder.append(this.file);
        builder.append(")");
        return builder.toString();
    }
}
