/*
 * Renderer base: retry clicks are on by default, and a retry id of -1 makes the whole inflated
 * layout the retry target.
 */
package loadstatus.view;

public abstract class BaseStatusRenderer implements StatusRenderer {

    public boolean isRetryEnabled() {
        return true;
    }

    public int getRetryViewId() {
        return -1;
    }


}
