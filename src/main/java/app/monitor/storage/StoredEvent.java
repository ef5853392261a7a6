/*
 * A queued log event: its name and bytes, plus timing and attempt fields that the two-argument
 * constructor leaves at zero.
 */
package app.monitor.storage;

/**
 * 日志事件
 *
 */
public class StoredEvent {

    public String eventName;
    public byte[] payload;
    public long createdAt;
    public int attempts;
    public long sentAt;

    public StoredEvent() {

    }

    public StoredEvent(String eventName, byte[] payload) {
        this.eventName = eventName;
        this.payload = payload;
    }
}
