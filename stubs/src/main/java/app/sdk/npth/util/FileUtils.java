/*
 * Stand-in for the crash SDK's file and log helpers, under the renamed package the code uses
 * (app.sdk.npth.util.FileUtils). Files live under the app's files directory; log lines go to logcat.
 */
package app.sdk.npth.util;

import android.content.Context;
import android.util.Log;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** Reads, writes and removes the crash SDK's files, and logs its messages. */
public final class FileUtils {
    private static final String TAG = "npth";

    private FileUtils() {
    }

    public static void logDebug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(Throwable throwable) {
        Log.e(TAG, "error", throwable);
    }

    public static void logWarn(Throwable throwable) {
        Log.w(TAG, "warn", throwable);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }

    public static void logThrowable(Throwable throwable) {
        Log.w(TAG, "throwable", throwable);
    }

    /** The directory the SDK's files go under (the app's files directory). */
    public static File getBaseDir(Context context) {
        return context.getFilesDir();
    }

    /** Same as {@link #getBaseDir(Context)}. */
    public static File getNpthDir(Context context) {
        return getBaseDir(context);
    }

    /** The directory kept for one process: npth/processInfo/&lt;name&gt; with ':' turned into '_'. */
    public static File getProcessDir(Context context, String processName) {
        String name = processName == null ? "unknown" : processName.replace(':', '_');
        return new File(getBaseDir(context), "npth/processInfo/" + name);
    }

    /** The logcat file of a process when logcat is true, else its directory. */
    public static File getProcessDirByName(String processName, boolean logcat) {
        File dir = getProcessDir(npth.NpthGlobals.context, processName);
        return logcat ? new File(dir, "logcat.txt") : dir;
    }

    /** Writes text to the file, creating its directory; append keeps what was there. */
    public static void appendText(File file, String text, boolean append) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8)) {
            writer.write(text);
        }
    }

    /** The file's lines from byte offset on, one array entry a line. */
    public static JSONArray readTailArray(File file, long offset) throws IOException {
        JSONArray lines = new JSONArray();
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            raf.seek(Math.max(0, offset));
            byte[] bytes = new byte[(int) Math.max(0, raf.length() - raf.getFilePointer())];
            raf.readFully(bytes);
            for (String line : new String(bytes, StandardCharsets.UTF_8).split("\n")) {
                if (!line.isEmpty()) {
                    lines.put(line);
                }
            }
        }
        return lines;
    }

    /** The file's lines, one array entry a line. */
    public static JSONArray readJsonArray(String path) throws IOException {
        JSONArray lines = new JSONArray();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.put(line);
            }
        }
        return lines;
    }

    public static boolean isEmptyArray(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /** Copies each existing file's bytes into the stream, in order. */
    public static void writeFiles(OutputStream out, File... files) throws IOException {
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            if (file == null || !file.isFile()) {
                continue;
            }
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
        }
    }

    /** Dumps the current logcat into the file; false when logcat can't be run. */
    public static boolean dumpLogcat(File target) {
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-f", target.getAbsolutePath()});
            return process.waitFor() == 0 && target.exists();
        } catch (Throwable e) {
            return false;
        }
    }

    /** Deletes the file, or the directory with everything in it. */
    public static boolean delete(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
