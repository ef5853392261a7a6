/*
 * Stand-in for the crash SDK's native stack-trace file, under the renamed package the code uses (app.sdk.npth.collect.RemoteTrackSource).
 */
package app.sdk.npth.collect;

import java.io.File;

/** The native frames written at a crash. */
public class RemoteTrackSource extends TrackSource {
    public RemoteTrackSource(File file) {
        super(file);
    }
}
