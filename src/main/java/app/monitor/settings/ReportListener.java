package app.monitor.settings;

/**
 * Sends monitor uploads for one key; the value type of listenersByKey.
 */
public interface ReportListener {

    /** Posts the data to url; the record holds the status code and the response JSON. */
    MonitorRecord upload(String url, byte[] data);


}
