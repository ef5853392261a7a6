/*
 * Lays out the app's cache directory as typed subfolders and hands out files inside them. Paths
 * are built from the application's cache dir when the class loads. The static block creates every
 * DirType folder and the temp folder. The enum paths call getCacheRoot through INSTANCE, so they
 * rely on INSTANCE already being set. Named files are resolved through FileManagerRegistry with
 * the folder's retention policy, and temp files get a random UUID prefix.
 */
package f.a.c.b.storage;

import android.content.Context;

import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import app.main.common.file.FileHandle;
import app.cache.file.FileManagerRegistry;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

public final class StorageUtils {
    public static final StorageUtils INSTANCE = new StorageUtils();
    /**
     * Ends with a separator, e.g. <cache>/temp/.
     */
    public static final String TEMP_DIR = INSTANCE.getCacheRoot() + File.separator + "temp" + File.separator;

    public static final String VIDEO_DIR = INSTANCE.getCacheRoot() + File.separator + "videos" + File.separator;

    static {
        // Runs after INSTANCE and the two strings are set, so DirType, which reads INSTANCE, sees
        // it initialised; the result of mkdirs is ignored.
        for (DirType value : DirType.values()) {
            new File(value.path).mkdirs();
        }

        new File(TEMP_DIR).mkdirs();
    }

    /**
     * Returns a fresh queue of the five typed folders in a fixed order: image, audio, pdf, video,
     * default.
     */
    public final Queue<File> getAllDirs() {
        Queue<File> queue = new LinkedList<>();
        queue.add(new File(DirType.IMAGE.path));
        queue.add(new File(DirType.AUDIO.path));
        queue.add(new File(DirType.PDF.path));
        queue.add(new File(DirType.VIDEO.path));
        queue.add(new File(DirType.DEFAULT.path));
        return queue;
    }

    public final File getImageFile(String name) {
        return getFile(DirType.IMAGE, name, null);
    }

    public final File getPdfFile(String name) {
        return getFile(DirType.PDF, name, null);
    }

    /**
     * Tries the external cache first, then the internal cache, and last a path built from the
     * package name; only that last case logs a warning.
     */
    public final String getCacheDirPath(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
            if (cacheDir == null) {
                StringBuilder builder = new StringBuilder();
                String fallbackPath = "/data/data/";
                builder.append(fallbackPath);
                builder.append(context.getPackageName());
                builder.append("/cache/");
                fallbackPath = builder.toString();
                Logger.w("StorageUtils", "PathUtils Can't define system cache directory! '" + fallbackPath + "' will be used.");
                cacheDir = new File(fallbackPath);
            }
        }

        String path;
        path = cacheDir.getAbsolutePath();
        return path;
    }

    /**
     * The path is <cache>/temp/<uuid>_<name>. The parent folder is created if missing, and the
     * handle's File is wrapped in a TempFile.
     */
    public final TempFile createTempFile(String name) {
        app.cache.file.TempFile handle = FileManagerRegistry.INSTANCE.getTempFile(
                getCacheRoot() + File.separator + "temp" + File.separator + UUID.randomUUID() + "_" + name);
        File parentFile = handle.file.getParentFile();
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs();
        }
        return new TempFile(handle.file);
    }

    public final File getFile(DirType type, String name, String policy) {
        String path = type.path + File.separator + name;
        String resolvedPolicy = policy;
        // A null policy means the policy stored on the DirType, so only an explicit policy
        // overrides the folder's own.
        if (policy == null) {
            resolvedPolicy = type.policy;
        }

        return FileManagerRegistry.INSTANCE.getCacheFile(path, resolvedPolicy);
    }

    public final File newFile(String path) {
        return new File(path);
    }

    public final String getCacheRoot() {
        return BaseApplication.Companion.getInstance().getCacheDir().getAbsolutePath();
    }

    /**
     * Deletes children depth-first before their parent, and with deleteSelf false only the
     * contents are removed; a file that does not exist is left alone.
     */
    public final void deleteRecursively(File file, boolean deleteSelf) {
        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child, true);
                }
            }
        }

        if (!deleteSelf) {
            return;
        }

        if (file.isDirectory()) {
            File[] remaining = file.listFiles();
            // a directory that still has entries is kept
            if (remaining != null && remaining.length != 0) {
                return;
            }
        }

        file.delete();
    }

    public final String getVideoDir() {
        return VIDEO_DIR;
    }

    /**
     * Each folder pairs a path under the cache root with a retention policy from
     * FileManagerRegistry; only DEFAULT uses the short-term type.
     */
    public enum DirType {
        IMAGE(INSTANCE.getCacheRoot() + File.separator + "images" + File.separator, FileManagerRegistry.INSTANCE.getLongTermType()),
        AUDIO(INSTANCE.getCacheRoot() + File.separator + "audios" + File.separator, FileManagerRegistry.INSTANCE.getLongTermType()),
        VIDEO(INSTANCE.getCacheRoot() + File.separator + "videos" + File.separator, FileManagerRegistry.INSTANCE.getLongTermType()),
        PDF(INSTANCE.getCacheRoot() + File.separator + "pdfs" + File.separator, FileManagerRegistry.INSTANCE.getLongTermType()),
        DEFAULT(INSTANCE.getCacheRoot() + File.separator + "files" + File.separator, FileManagerRegistry.INSTANCE.getShortTermType());

        public final String path;
        public final String policy;

        DirType(String path, String policy) {
            this.path = path;
            this.policy = policy;
        }
    }
}
