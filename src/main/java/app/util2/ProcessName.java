/*
 * Reads the current process's name from /proc/<pid>/cmdline and caches it in a static field.
 */
package app.util2;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessName {
    public static String processName;

    public static String getProcessName() {
        // Only a non-empty cached name is reused, so a failed or empty read is retried on the next
        // call.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        String name = null;
       BufferedReader bufferedReader = null;
        try {
            // ISO-8859-1 maps each byte to exactly one char, so the loop below sees raw bytes.
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            StringBuilder sb = new StringBuilder(32);
            // the command line ends at the first NUL byte
            while (true) {
                int read = bufferedReader.read();
                // Also stops at end of stream, where read returns -1.
                if (read <= 0) {
                    break;
                }
                sb.append((char) read);
            }
            name = sb.toString();
        } catch (Throwable ignored) {
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        processName = name;
        // On failure name is null and callers get an empty string.
        return name == null ? "" : name;
    }

}
