/*
 * Bundles one activity's dispatcher and presenter. The dispatcher's secondary queue is the
 * manager's shared queue, so a request without a target activity can be shown by whichever
 * activity dispatches it first.
 */
package app.popup.manager;

import androidx.fragment.app.FragmentActivity;

public final class ActivityPopupHolder {

    public final PopupManager manager;
    public final PopupDispatcher dispatcher;
    public final PopupPresenter presenter;

    public ActivityPopupHolder(FragmentActivity activity, PopupManager manager) {
        this.manager = manager;
        this.dispatcher = new PopupDispatcher(activity);
        PopupDispatcher dispatcher = this.dispatcher;
        dispatcher.secondaryQueue = this.manager.queue;
        this.presenter = new PopupPresenter(dispatcher);
    }
}
