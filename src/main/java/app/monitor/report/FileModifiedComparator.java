/*
 * Orders File objects by last-modified time, oldest first; passing anything other than a File
 * throws ClassCastException.
 */
package app.monitor.report;

import java.io.File;
import java.util.Comparator;

public final class FileModifiedComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        return Long.compare(file.lastModified(), file2.lastModified());
    }
}
