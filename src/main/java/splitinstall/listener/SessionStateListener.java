/*
 * Session-state callback with a separate entry point for states that carry download progress.
 */
package splitinstall.listener;

public interface SessionStateListener {

    void onSessionState(SplitInstallSessionState sessionState);

    void onDownloadingState(DownloadingSessionState downloadingSessionState);
}
