/*
 * A plain holder of four text fields and a start and end time, with no behavior.
 */
package app.push.model;

public class PushMessage {
    public String type;
    public String title;
    public String body;
    public String url;
    public long startTime;
    public long endTime;
}
