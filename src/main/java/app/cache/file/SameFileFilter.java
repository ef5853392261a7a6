package app.cache.file;

import l2.v.b.l;
import l2.v.c.j;
import l2.v.c.k;

import java.io.File;

/**
 * Matches files by absolute path, so different File objects naming one path count as the same.
 */
public final class SameFileFilter extends k implements l {
    public final File file;

    public boolean invoke(File it) {
        return j.a(it.getAbsolutePath(), this.file.getAbsolutePath());
    }

    @Override
    public Object a(Object o) {
        return this.invoke((File) o) ? true : false;
    }

    public SameFileFilter(File file) {
        super(1);
        this.file = file;
    }
}
