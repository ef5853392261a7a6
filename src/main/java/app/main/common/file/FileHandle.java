package app.main.common.file;

import java.io.File;

/**
 * A file the app's file managers handed out for a path.
 */
public final class FileHandle {
    public final File file;

    public FileHandle(File file) {
        this.file = file;
    }
}
