package splitinstall.listener;

import java.util.List;

/**
 * Receives the start and the lists of session states of a request's install run.
 */
public interface StatusListener {
    void onStart();

    void onStatusesUpdated(List<? extends SplitInstallSessionState> records);
}
