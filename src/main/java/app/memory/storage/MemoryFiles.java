package app.memory.storage;

import android.content.Context;

import java.io.File;

/**
 * Where the memory monitor keeps its files: the work directory under the app's files directory
 * once init has run, else under the temporary directory.
 */
public final class MemoryFiles {
    private static final MemoryFiles INSTANCE = new MemoryFiles();

    public volatile File workDir = new File(System.getProperty("java.io.tmpdir"), "memorywidget");

    private MemoryFiles() {
    }

    public static MemoryFiles getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        workDir = new File(context.getFilesDir(), "memorywidget");
        workDir.mkdirs();
    }
}
