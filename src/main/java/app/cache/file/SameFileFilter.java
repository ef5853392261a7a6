/*
 * Predicate matching files by absolute path string, used to remove a given file from the
 * pending-delete list.
 */
package app.cache.file;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class SameFileFilter extends Lambda implements Function1 {
    public final File file;

    public boolean invoke(File it) {
        // Two File objects with different relative forms but the same absolute path match.
        return Intrinsics.areEqual(it.getAbsolutePath(), this.file.getAbsolutePath());
    }

    @Override
    public Object invoke(Object o) {
        return this.invoke((File) o) ? true : false;
    }

    public SameFileFilter(File file) {
        super(1);
        this.file = file;
    }
}
