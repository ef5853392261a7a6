package app.monitor.util;

import java.io.File;
import java.io.FileFilter;

/**
 * Accepts the thread directories of /proc/self/task: directories whose name is a number.
 */
public final class ThreadDirFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        if (!file.isDirectory()) {
            return false;
        }
        String name = file.getName();
        if (name.isEmpty()) {
            return false;
        }
        for (int i = 0; i < name.length(); i++) {
            if (!Character.isDigit(name.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
