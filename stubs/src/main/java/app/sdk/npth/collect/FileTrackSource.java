/*
 * Stand-in for the crash SDK's Java stack-trace file, under the renamed package the code uses (app.sdk.npth.collect.FileTrackSource).
 */
package app.sdk.npth.collect;

import java.io.File;

/** The Java threads' stack traces written at a crash. */
public class FileTrackSource extends TrackSource {
    public FileTrackSource(File file) {
        super(file);
    }
}
