package app.log.send;

/**
 * Sends the stored sessions older than the session of this id, one after another.
 */
public class SessionIdTask extends LogTask {
    public long id;
}
