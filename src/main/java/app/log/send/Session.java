/*
 * Mutable record of one app session: id is the numeric key used in database calls, and sessionId
 * is the string sent in launch payloads.
 */
package app.log.send;

public class Session {
    public String sessionId;
    public long localTimeMs;
    public long duration;
    public int count;
    public int launchMode;
    public String datetime;
    public boolean background;
    public boolean uploaded;
    public long id;
    public boolean sent;
    public long teaEventIndex;
}
