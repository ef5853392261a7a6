/*
 * Finds the current process name and caches it in a static field. The first attempt matches this
 * pid against the ActivityManager's running processes. If that fails, it reads /proc/<pid>/cmdline
 * instead. isMainProcess compares the cached name to the package name, and bytesToHex formats a
 * byte array as spaced uppercase hex.
 */
package app.process;

import android.app.ActivityManager;
import android.content.Context;

import com.bytedance.common.utility.Logger;

import app.util.TextChecks;

import lib.text.util.StringConcat;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessUtils {
    /**
     * Written by getProcessName; a null or empty value makes the next call look the name up again.
     */
    public static String cachedProcessName;

    public static String getProcessName(Context context) {
        String cachedName = cachedProcessName;
        if (!TextChecks.isEmpty(cachedName)) {
            return cachedName;
        }
        try {
            int myPid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Any exception here, including a null process list, is caught and falls through to
            // the /proc read.
            for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : activityManager.getRunningAppProcesses()) {
                if (runningAppProcessInfo.pid == myPid) {
                    if (Logger.debug()) {
                        Logger.d("Process", "processName = " + runningAppProcessInfo.processName);
                    }
                    cachedProcessName = runningAppProcessInfo.processName;
                    return cachedProcessName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Fall back to reading the name from /proc/<pid>/cmdline
        String processName = null;
        BufferedReader bufferedReader = null;
        try {
            // ISO-8859-1 maps each byte to exactly one char, so bytes above 127 are kept
            // one-for-one.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            StringBuilder sb = new StringBuilder();
            while (true) {
                int read = bufferedReader.read();
                // Stops at end of stream (-1) or at the first NUL (0), so only the first
                // NUL-terminated entry of cmdline is kept.
                if (read <= 0) {
                    break;
                }
                sb.append((char) read);
            }
            if (Logger.debug()) {
                Logger.d("Process", "get processName = " + sb.toString());
            }
            processName = sb.toString();
        } catch (Throwable th) {
            // If opening the file failed, null is cached and returned, so the next call retries.
            // If reading failed after opening, processName stays null and the reader is still
            // closed below.
            if (bufferedReader == null) {
                cachedProcessName = processName;
                return cachedProcessName;
            }
        }
        try {
            bufferedReader.close();
        } catch (Exception ignored) {
        }
        cachedProcessName = processName;
        return cachedProcessName;
    }

    /**
     * Each byte is masked to 0..255 and padded to two digits, then joined with spaces. For
     * example, {0x0A, (byte)0xFF} gives "0A FF", trim removes the trailing space, and an empty
     * array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder("");
        for (int i = 0; i < bytes.length; i++) {
            String hexString = Integer.toHexString(bytes[i] & 0xff);
            if (hexString.length() == 1) {
                hexString = StringConcat.concat("0", hexString);
            }
            sb.append(hexString);
            sb.append(" ");
        }
        return sb.toString().toUpperCase().trim();
    }

    public static boolean isMainProcess(Context context) {
        String processName = getProcessName(context);
        // A name containing ':' returns false; otherwise the name must equal the package name
        // exactly, and null returns false.
        if (processName == null || !processName.contains(":")) {
            return processName != null && processName.equals(context.getPackageName());
        }
        return false;
    }
}
