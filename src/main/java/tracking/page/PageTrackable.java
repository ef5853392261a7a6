/*
 * Supplies current and source page info, event names, and auto-send flags for page enter and stay
 * events.
 */
package tracking.page;

public interface PageTrackable {

    PageInfo getPageInfo();

    PageInfo getFromPageInfo();

    String enterEventName();

    String stayEventName();

    boolean isEnterEventAutoSend();

    boolean isStayEventAutoSend();
}
