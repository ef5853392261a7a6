/*
 * Contract for one status screen: its layout resource and how to fill it with a message.
 */
package loadstatus.view;

public interface StatusRenderer {

    int getLayoutId();

    void render(StatusBinder holder, String message);

}
