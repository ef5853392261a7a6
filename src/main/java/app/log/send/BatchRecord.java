package app.log.send;

/**
 * A stored, not yet sent log batch: its row id, its JSON text and its kind (0 events, else a
 * session record).
 */
public class BatchRecord {
    public long id;
    public String content;
    public int kind;
}
