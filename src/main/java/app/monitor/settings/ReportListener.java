package app.monitor.settings;

/**
 * Empty marker type, used as the value type of listenersByKey.
 */
public interface ReportListener {


}
