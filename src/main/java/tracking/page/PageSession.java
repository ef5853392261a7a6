/*
 * Ties a trackable to a page name and a start time.
 */
package tracking.page;

public class PageSession {
    public PageTrackable trackable;
    public String name;
    public long startTime;


    public PageSession(PageTrackable trackable) {
        this.trackable = trackable;
    }
}
