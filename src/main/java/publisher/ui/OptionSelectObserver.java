/*
 * Reacts to an option chosen in the publisher list. A non-null option is posted on the default
 * EventBus as a user-picked PublisherSelectEvent, and the activity finishes either way.
 */
package publisher.ui;

import app.events.publisher.PublisherSelectEvent;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;
import com.fenrozo.business.bookcollection.publisher.PublisherActivity;

import androidx.lifecycle.Observer;
import org.greenrobot.eventbus.EventBus;

public final class OptionSelectObserver<T> implements Observer {
    public final PublisherActivity activity;

    @Override
    public void onChanged(Object o) {
        PB_Demand$OptionDetail pB_Demand$OptionDetail = (PB_Demand$OptionDetail) o;
        if (pB_Demand$OptionDetail != null) {
            EventBus.getDefault().post(new PublisherSelectEvent(pB_Demand$OptionDetail, true));
        }
        // finish also runs for a null value, so the screen closes without posting any selection.
        this.activity.finish();
    }

    public OptionSelectObserver(PublisherActivity publisherActivity) {
        this.activity = publisherActivity;
    }
}
