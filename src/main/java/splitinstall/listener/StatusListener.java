package splitinstall.listener;

import java.util.List;

/**
 * Receives cancellation and lists of session states for a request.
 */
public interface StatusListener {
    void onCancelled();

    void onStatusesUpdated(List<? extends SplitInstallSessionState> records);
}
