/*
 * Session state for a download in progress, adding a byte count that stays -1 and a status that
 * stays null until they are set.
 */
package splitinstall.listener;

public final class DownloadingSessionState extends SplitInstallSessionState {
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The parent's text comes first, then status and bytes downloaded.
        return builder.append(super.toString())
                .append("status:")
                .append(this.status)
                .append(';')
                .append("bytesDownloaded:")
                .append(this.bytesDownloaded)
                .append(";}")
                .toString();
    }

    public DownloadingSessionState(String featureName, SplitInstallOperation op) {
        super(featureName, op);
    }

    public long bytesDownloaded = -1L;
    public Integer status;
}
