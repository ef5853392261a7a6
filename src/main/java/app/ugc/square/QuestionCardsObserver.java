/*
 * Turns each posted card list into UgcSquareViewItem rows and hands them to the fragment's adapter
 * as a partial update. Each row gets an OpenAnswerPageAction for taps and a CardStateToggleAction
 * for impression logging. On the first delivery it also reports how long the cards took to appear.
 */
package app.ugc.square;

import android.os.SystemClock;

import app.homework.solve.R;

import com.welsato.h.model_ssugc.proto.Model_SSUGC$UgcQuestionCard;
import com.fenrozo.business.ugc.tab.viewitem.UgcSquareViewItem;
import com.fenrozo.commonbusiness.service.main.IMainService;

import app.feed.presenter.UpdateType;
import tracking.page.TrackEvent;
import app.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import app.service.registry.ServiceRegistry;
import androidx.lifecycle.Observer;

public final class QuestionCardsObserver<T> implements Observer {
    public final UgcSquareFragment fragment;

    public QuestionCardsObserver(UgcSquareFragment ugcSquareFragment) {
        this.fragment = ugcSquareFragment;
    }

    @Override
    public void onChanged(Object o) {
        // The loop needs a non-null list; both view model paths post a list only after checking
        // that cards exist.
        List<Model_SSUGC$UgcQuestionCard> cards = (List) o;
        List arrayList = new ArrayList();
        for (Model_SSUGC$UgcQuestionCard card : cards) {
            arrayList.add(new UgcSquareViewItem(card, new OpenAnswerPageAction(card, this, arrayList), new CardStateToggleAction(card, this, arrayList)));
        }
        this.fragment.adapter.updateList(arrayList, UpdateType.PartUpdate);
        UgcSquareFragment ugcSquareFragment = this.fragment;
        // firstLoad is cleared even when no tap time is found, so the tab-open event is attempted
        // at most once.
        if (ugcSquareFragment.firstLoad) {
            ugcSquareFragment.firstLoad = false;
            TrackEvent create = TrackEvent.create("main_page_tabs_open");
            create.putString("tab_type", "ugc");
            // Load time is the elapsed-realtime difference since the last tap on the R.string.of
            // bottom tab; skipped when no tap is recorded (0).
            long clickTime = ServiceRegistry.getService(IMainService.class).getLastClickBottomTabTime(UiUtils.getString(R.string.of));
            if (clickTime != 0) {
                create.putLong("ugc_tab_questions_load_time", SystemClock.elapsedRealtime() - clickTime);
                UiUtils.reportEvent(create);
            }
        }
    }
}
