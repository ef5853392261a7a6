/*
 * Callback that StateMachine invokes with the old and new state after each transition.
 */
package app.popup.manager;

public interface StateChangeListener<STATE> {

    void onStateChanged(STATE from, STATE to);
}
