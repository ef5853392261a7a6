/*
 * Implemented by an activity that can display a tip payload.
 */
package app.popup.tip;

public interface TipHost {

    void showTip(TipPayload tipPayload);
}
