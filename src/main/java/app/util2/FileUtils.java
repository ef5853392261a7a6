/*
 * Static file helpers for recursive size measurement, finding the directory above the app's
 * external files tree, zipping files or directory trees, and a null-tolerant emptiness check.
 * addToZip recurses through directories, naming each entry from its parent's name plus "/", and
 * zipFiles drives it once per input path.
 */
package app.util2;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {
    /**
     * Returns -1 for a missing path; a directory's size is the sum of its children, e.g. files of
     * 10 and 20 bytes give 30.
     */
    public static long computeSize(File file) {
        boolean exists = file.exists();
        if (!exists) {
            return -1;
        }
        if (file.isFile()) {
            return file.length();
        }
        boolean isDirectory = file.isDirectory();
        if (isDirectory) {
            long total = 0;
            File[] children = file.listFiles();
            // listFiles returns null on an I/O error, and the directory then counts as 0.
            if (children != null) {
                for (File child : children) {
                    total += computeSize(child);
                }
            }
            return total;
        }
        return -1;
    }

    public static File getStorageRoot(Context context) {
        String absolutePath;
        File externalFilesDir = null;
        if (context == null) {
            return null;
        }
        // A null files directory or a missing parent throws inside the try, and null is returned.
        try {
            // Example: /storage/emulated/0/Android/data/pkg/files climbs to /storage/emulated/0,
            // the first parent without "/Android".
            externalFilesDir = context.getExternalFilesDir(null);
            // walk up until the path is outside the "/Android" tree
            do {
                externalFilesDir = externalFilesDir.getParentFile();
                absolutePath = externalFilesDir.getAbsolutePath();
            } while (absolutePath.contains("/Android"));
        } catch (Throwable ignored) {
        }
        return externalFilesDir;
    }

    @Deprecated
    public static void zipFiles(List<String> paths, String zipPath) throws IOException {
        ZipOutputStream zipOutputStream = null;
        // On failure the stream is closed quietly and the original error rethrown; on success it
        // is closed after the loop.
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipPath));
            for (String path : paths) {
                File file = new File(path);
                String name = file.getName();
                addToZip(zipOutputStream, file, name);
            }
        } catch (Throwable th) {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.close();
                } catch (Throwable ignored) {
                }
            }
            throw th;
        }
        zipOutputStream.close();
    }

    @Deprecated
    public static void addToZip(ZipOutputStream zipOutputStream, File file, String entryName) throws IOException {
        String childPrefix;
        if (!file.isDirectory()) {
            zipOutputStream.putNextEntry(new ZipEntry(entryName));
            // Copies one byte at a time until read returns -1, closing the input in finally.
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                while (true) {
                    int read = fileInputStream.read();
                    if (read != -1) {
                        zipOutputStream.write(read);
                    } else {
                        return;
                    }
                }
            } finally {
                fileInputStream.close();
            }
        } else {
            File[] listFiles = file.listFiles();
            // Each directory gets its own entry ending in "/".
            zipOutputStream.putNextEntry(new ZipEntry(entryName + "/"));
            // An empty entryName puts children at the archive root rather than under "/".
            if (entryName.length() == 0) {
                childPrefix = "";
            } else {
                // Example: directory "logs" holding "a.txt" yields entries "logs/" and
                // "logs/a.txt".
                StringBuilder sb = new StringBuilder();
                sb.append(entryName);
                sb.append("/");
                childPrefix = sb.toString();
            }
            for (int i = 0; i < listFiles.length; i++) {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(childPrefix);
                sb2.append(listFiles[i].getName());
                addToZip(zipOutputStream, listFiles[i], sb2.toString());
            }
        }
    }

    /**
     * True for a null or empty collection.
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
