package loadstatus.callback;

/**
 * Told when the user taps retry on a page's error view.
 */
public interface RetryCallback {

    void onRetry();
}
