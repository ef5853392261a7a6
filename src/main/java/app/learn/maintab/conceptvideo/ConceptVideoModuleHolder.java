/*
 * Binds the concept-video module card: a title, a "more" link and a TabPagerCard with one page per
 * subject. bind stores the view item, registers on the default EventBus, attaches the page
 * listener and observes the item's subjectItems LiveData, whose updates reach setSubjects through
 * onChanged and become SelectItem pages. onDeferredBind undoes those steps and clears moduleItem,
 * which SubjectClickListener and onDurationChange read when their events arrive.
 */
package app.learn.maintab.conceptvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import tracking.report.EventReporter;
import app.events.video.VideoPlayDurationEvent;
import app.feed.presenter.UpdateType;
import app.homework.solve.R;
import learn.maintab.select.SelectItem;

import com.fenrozo.business.learn.maintab.view.TabPagerCard;
import com.fenrozo.business.learn.maintab.viewitem.ConceptVideoModuleViewItem;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class ConceptVideoModuleHolder extends ItemHolder<ConceptVideoModuleViewItem> implements Observer {
    public ConceptVideoModuleViewItem moduleItem;
    public final ModulePageListener pageListener = new ModulePageListener();
    public final TabPagerCard pagerCard;
    /**
     * Guards EventBus registration so repeated binds register once; greenrobot EventBus throws
     * when the same subscriber registers twice.
     */
    public boolean registered;
    public final TextView titleView;
    public final TextView moreView;

    public void setSubjects(List<ConceptVideoSubjectData> list) {
        // A null list is ignored and the pager keeps its pages; otherwise each subject's adapter
        // is fully refreshed with its current videoItems before its page is built.
        if (list != null) {
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (ConceptVideoSubjectData conceptVideoSubjectData : list) {
                conceptVideoSubjectData.adapter.updateList(conceptVideoSubjectData.videoItems, UpdateType.FullUpdate);
                String subjectName = conceptVideoSubjectData.subjectName;
                String title = conceptVideoSubjectData.title;
                if (title == null) {
                    title = "";
                }
                // Each page pairs the subject's name, title (null becomes empty), adapter and
                // video models with a click listener that loads the subject's next videos and a
                // visibility listener that reports a module show.
                arrayList.add(new SelectItem(subjectName, title, conceptVideoSubjectData.adapter, new SubjectClickListener(conceptVideoSubjectData, this), new SubjectVisibilityListener(conceptVideoSubjectData, this), conceptVideoSubjectData.videoModels));
            }
            this.pagerCard.setData(arrayList);
        }
    }

    public ConceptVideoModuleHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.a8u);
        this.moreView = (TextView) view.findViewById(R.id.ab0);
        this.pagerCard = (TabPagerCard) view.findViewById(R.id.a41);
    }

    public void bind(final ConceptVideoModuleViewItem viewItem) {
        this.moduleItem = viewItem;
        if (!this.registered) {
            this.registered = true;
            EventBus.getDefault().register(this);
        }
        // The same listener instance is removed again in onDeferredBind.
        this.pagerCard.addPageChangeListener(this.pageListener);
        this.titleView.setText(R.string.mc);
        LifecycleOwner lifecycleOwner = EventReporter.findLifecycleOwner(this.itemView);
        // Without a lifecycle owner or item nothing is observed, so the pager gets no subjects
        // from this bind.
        if (!(lifecycleOwner == null || viewItem == null)) {
            LiveData subjectItems = viewItem.getSubjectItems();
            if (subjectItems != null) {
                subjectItems.observe(lifecycleOwner, this);
            }
        }
        // The click listener captures the viewItem passed to this bind rather than reading
        // moduleItem later.
        this.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = ConceptVideoModuleHolder.this.itemView.getContext();
                // Only a context that is itself an Activity opens the concept home; a wrapped
                // context is not unwrapped here.
                if (!(context instanceof Activity)) {
                    context = null;
                }
                Activity activity = (Activity) context;
                if (activity != null) {
                    ConceptVideoModuleViewItem moduleViewItem = viewItem;
                    if (moduleViewItem != null) {
                        moduleViewItem.openConceptHome(activity);
                    }
                }
            }
        });
    }

    // Receives the observed subject list
    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        setSubjects((List) obj);
    }

    @Override // app.feed.holder.BaseViewHolder2
    public void onDeferredBind() {
        // Teardown mirrors bind: unregister, detach the page listener, cancel pager preloading,
        // stop observing, and last clear moduleItem, which must still be set when the observer is
        // removed.
        if (this.registered) {
            this.registered = false;
            EventBus.getDefault().unregister(this);
        }
        this.pagerCard.removePageChangeListener(this.pageListener);
        this.pagerCard.cancelPreload();
        ConceptVideoModuleViewItem conceptVideoModuleViewItem = this.moduleItem;
        if (conceptVideoModuleViewItem != null) {
            LiveData subjectItems = conceptVideoModuleViewItem.getSubjectItems();
            if (subjectItems != null) {
                subjectItems.removeObserver(this);
            }
        }
        this.moduleItem = null;
    }

    /**
     * Delivered on the main thread by EventBus while registered; events arriving after moduleItem
     * is cleared are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onDurationChange(VideoPlayDurationEvent videoPlayDurationEvent) {
        ConceptVideoModuleViewItem conceptVideoModuleViewItem = this.moduleItem;
        if (conceptVideoModuleViewItem != null) {
            conceptVideoModuleViewItem.updateLastWatchTime(videoPlayDurationEvent);
        }
    }

    public final void trackShow(ConceptVideoSubjectData conceptVideoSubjectData) {
        TrackHandler eventLogger;
        ConceptVideoModuleViewItem conceptVideoModuleViewItem = this.moduleItem;
        if (!(conceptVideoModuleViewItem == null || (eventLogger = conceptVideoModuleViewItem.getEventLogger()) == null)) {
            // Reports course_module_show with the subject code as a string, so subject 104 gives
            // "104"; nothing is sent without a module item or event logger.
            TrackEvent create = TrackEvent.create("course_module_show");
            create.putString("subject", String.valueOf(conceptVideoSubjectData.subject));
            EventReporter.report(eventLogger, create);
        }
    }
}
