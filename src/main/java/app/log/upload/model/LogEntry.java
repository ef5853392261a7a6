package app.log.upload.model;

/**
 * One buffered monitor log: its type key, category and action, the event as JSON text, when it
 * happened, and the id the log store gave it (0 until stored).
 */
public class LogEntry {
    public final String typeKey;
    public final String category;
    public final String action;
    public final String json;
    public final long time;
    public long logId;

    public LogEntry(String typeKey, String category, String action, String json, long time) {
        this.typeKey = typeKey;
        this.category = category;
        this.action = action;
        this.json = json;
        this.time = time;
    }
}
