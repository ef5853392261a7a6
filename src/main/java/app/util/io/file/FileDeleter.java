package app.util.io.file;

import java.io.File;

/**
 * Deletes one file, or a directory with everything in it.
 */
public final class FileDeleter {
    public final File file;

    private FileDeleter(File file) {
        this.file = file;
    }

    public static FileDeleter of(File file) {
        return new FileDeleter(file);
    }

    /** Returns whether the file is gone afterwards. */
    public boolean delete() {
        return file == null || deleteRecursively(file);
    }

    private static boolean deleteRecursively(File target) {
        if (target.isDirectory()) {
            File[] children = target.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return target.delete() || !target.exists();
    }
}
