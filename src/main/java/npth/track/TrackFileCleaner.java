/*
 * Trims the npth/ProcessTrack directory under the base dir down to the 25 names that sort last,
 * but only when NpthUtils allows it for the context.
 */
package npth.track;

import java.io.File;
import java.util.Arrays;

import npth.NpthGlobals;
import app.sdk.npth.util.FileUtils;
import npth.util.NpthUtils;

public final class TrackFileCleaner implements Runnable {
    @Override public void run() {
        if (!NpthUtils.isAllowed(NpthGlobals.context)) {
            return;
        }
        File dir = new File(FileUtils.getBaseDir(NpthGlobals.context),
                "npth/ProcessTrack/");
        // list() returns null when the directory is missing or unreadable, and in that case
        // nothing is cleaned.
        String[] names = dir.list();
        if (names != null &&
                names.length > 25) {
            // keep at most 25 entries, deleting the first ones in sorted order
            Arrays.sort(names);
            // With 30 names, indexes 0 to 4 are deleted, leaving the 25 that sort last.
            for (int i = 0; i < names.length - 25; i++) {
                FileUtils.delete(new File(dir, names[i]));
            }
        }
    }
}
