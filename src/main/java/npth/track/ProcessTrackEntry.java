/*
 * Parses a whitespace-separated line of pid, process name and a number, keeping only the process
 * name.
 */
package npth.track;

import app.sdk.npth.log.NpthLogger;

public class ProcessTrackEntry {
    public String processName;

    public ProcessTrackEntry(String line) {
        String[] splits = line.split("\\s+");
        // Any other field count is logged and leaves processName null; for example, "12 app" has
        // only two fields.
        if (splits.length != 3) {
            NpthLogger.log("NPTH_CATCH", new RuntimeException("err ProcessTrack line:" + line));
            return;
        }

        String pid = splits[0];
        processName = splits[1];
        try {
            // The third field is only checked for parsing; a bad value is logged, but processName
            // stays set.
            Long.parseLong(splits[2]);
        } catch (Throwable t) {
            NpthLogger.log("NPTH_CATCH", new RuntimeException("err ProcessTrack line:" + line, t));
        }
    }
}
