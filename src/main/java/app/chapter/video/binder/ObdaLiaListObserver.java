/*
 * Rebuilds the whole video list on every change. Each received video becomes a view item carrying
 * its entity form, a play callback and a watch-report callback. The resulting list then replaces
 * the adapter's contents with a full update.
 */
package app.chapter.video.binder;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;
import com.fenrozo.commonbusiness.feed.common.ObdaLiaViewItem;

import androidx.lifecycle.Observer;

import app.feed.presenter.UpdateType;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class ObdaLiaListObserver<T> implements Observer {
    public final ObdaLiaActivity activity;

    public ObdaLiaListObserver(ObdaLiaActivity obdaLiaActivity) {
        this.activity = obdaLiaActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The observed value must be a list of these videos, because the cast is unchecked. Items
        // keep the order of that list.
        List<PB_Learning_In$ObdaLia> videos = (List) o;
        List arrayList = new ArrayList<>();
        for (PB_Learning_In$ObdaLia video : videos) {
            arrayList.add(new ObdaLiaViewItem(AppUtils.toObdaLiaEntity(video), new PlayVideoAction(video, this, arrayList), new ReportWatchAction(video, this, arrayList), false, null, 24));
        }
        this.activity.adapter.updateList(arrayList, UpdateType.FullUpdate);
    }
}
