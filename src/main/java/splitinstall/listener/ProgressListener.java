/*
 * Receives session states as progress; InstallTask stores one weakly on each request.
 */
package splitinstall.listener;

public interface ProgressListener {
    void onProgress(SplitInstallSessionState sessionState);
}
