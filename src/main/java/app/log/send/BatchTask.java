package app.log.send;

/**
 * Sends the events of a session, in batch mode from event index onward; with nextSession set the
 * session is closed and the next one becomes current; launch sends only the launch record.
 */
public class BatchTask extends LogTask {
    public Session session;
    public Session nextSession;
    public boolean batch;
    public long index;
    public boolean launch;
}
