/*
 * Stand-in for the crash SDK's stack-trace source file, under the renamed package the code uses (app.sdk.npth.collect.TrackSource).
 */
package app.sdk.npth.collect;

import java.io.File;

/** A file of recorded stack traces. */
public abstract class TrackSource {
    public final File file;

    protected TrackSource(File file) {
        this.file = file;
    }
}
