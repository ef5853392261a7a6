/*
 * Wraps one content module as a feed item whose subjectItems live list holds one row per subject
 * that has chapter videos; the list is built once in the constructor. The other members work on
 * that list or on one row of it. refresh re-posts the list unchanged. loadNextObdaLia asks the
 * service for the next videos of one subject. updateLastWatchTime copies play progress into
 * matching videos and notifies that subject's adapter. openConceptHome starts the concept home
 * page with every subject name. User actions also report a tracking event when eventLogger is
 * non-null.
 */
package com.fenrozo.business.learn.maintab.viewitem;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.homework.solve.R;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLiaModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$ContentModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$QueryNextObdaLiaReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$SubjectObdaLia;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.learn.concept.main.ConceptHomeActivity;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.learn.maintab.conceptvideo.ObdaLiaLoadConsumer;
import app.learn.maintab.conceptvideo.ConceptVideoModuleHolder;
import app.learn.maintab.conceptvideo.ConceptVideoSubjectData;
import app.learn.maintab.conceptvideo.ContentItem;
import app.learn.maintab.conceptvideo.StackTraceConsumer;
import app.events.video.VideoPlayDurationEvent;
import app.feed.presenter.ItemDelegate;
import app.feed.holder.BaseViewHolder2;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * In App概念视频课Module ViewItem
 */
public final class ConceptVideoModuleViewItem extends ContentItem {
  /**
   * getCount returns a layout resource id rather than a count; createView returns null, and
   * createViewHolder wraps whatever view it receives in a ConceptVideoModuleHolder.
   */
  public static final ItemDelegate<ConceptVideoModuleViewItem> PRESENTER_CREATOR = new ItemDelegate<ConceptVideoModuleViewItem>() {

    @Override
    public View createView(final ViewGroup viewGroup) {
      return null;
    }

    @Override
    public BaseViewHolder2<ConceptVideoModuleViewItem> createViewHolder(View view) {
      return new ConceptVideoModuleHolder(view);
    }

    @Override
    public int getCount() {
      return R.layout.er;
    }
  };
  public final int grade;
  /**
   * Holds null until the constructor sets it, and stays null when the module has no data, so every
   * reader checks getValue for null.
   */
  public final MutableLiveData<List<ConceptVideoSubjectData>> subjectItems;
  public final TrackHandler eventLogger;
  /**
   * Taken straight from the content module and used as this item's identity in isItemSame.
   */
  public final PB_Learning_In$ObdaLiaModule obdaLia;

  /**
   * The subject list is built once, here. When the module has no obdaLia or no subject list,
   * subjectItems is never given a list by this constructor.
   */
  public ConceptVideoModuleViewItem(final int grade, final PB_Learning_In$ContentModule contentModule, final TrackHandler eventLogger) {
    super(contentModule);
    this.grade = grade;
    this.eventLogger = eventLogger;
    this.subjectItems = new MutableLiveData<List<ConceptVideoSubjectData>>();
    this.obdaLia = contentModule.obdaLia;
    final PB_Learning_In$ObdaLiaModule obdaLia = this.obdaLia;
    if (obdaLia != null) {
      final List<PB_Learning_In$SubjectObdaLia> subjectChapterVideos = obdaLia.subjectChapterVideos;
      if (subjectChapterVideos != null) {
        // keep only subjects that actually have chapter videos
        final List<PB_Learning_In$SubjectObdaLia> list = new ArrayList<PB_Learning_In$SubjectObdaLia>();
        for (final PB_Learning_In$SubjectObdaLia next : subjectChapterVideos) {
          final List<PB_Learning_In$SubjectObdaLia> list2 = list;
          final Object o = next;
          final Collection<?> chapterVideos = next.chapterVideos;
          // A subject is kept only when chapterVideos is non-null and non-empty: of three subjects
          // with 2 videos, an empty list and null, only the first survives.
          final boolean b = chapterVideos != null && !chapterVideos.isEmpty();
          if (b) {
            list2.add((PB_Learning_In$SubjectObdaLia) o);
          }
        }
        final List<PB_Learning_In$SubjectObdaLia> list3 = list;
        // For an ArrayList this is its size, so the capacity matches the filtered subject count;
        // 10 is used only for non-collection iterables.
        final List<ConceptVideoSubjectData> collection = new ArrayList<ConceptVideoSubjectData>(CollectionsKt.collectionSizeOrDefault(list3, 10));
        final Iterator<PB_Learning_In$SubjectObdaLia> iterator2 = list3.iterator();
        while (iterator2.hasNext()) {
          collection.add(new ConceptVideoSubjectData(iterator2.next(), eventLogger));
        }
        // LiveData's setValue must run on the main thread, so this constructor must as well when
        // subjects exist.
        this.subjectItems.setValue(collection);
      }
    }
  }

  public final int getGrade() {
    return this.grade;
  }

  public final TrackHandler getEventLogger() {
    return this.eventLogger;
  }

  public final MutableLiveData<List<ConceptVideoSubjectData>> getSubjectItems() {
    return this.subjectItems;
  }

  /**
   * Compares this obdaLia with the other item's. An object of any other type is compared as
   * null.
   */
  @Override
  public boolean isItemSame(final Object o) {
    final ConceptVideoModuleViewItem other = (o instanceof ConceptVideoModuleViewItem) ? (ConceptVideoModuleViewItem) o : null;
    // Because areEqual treats two nulls as equal, an item with no obdaLia matches another such
    // item, and also matches any non-item argument.
    return Intrinsics.areEqual(this.obdaLia, other != null ? other.obdaLia : null);
  }

  public final void refresh() {
    final MutableLiveData<List<ConceptVideoSubjectData>> subjectItems = this.subjectItems;
    // Setting the current value again re-dispatches it to active observers so they redraw, without
    // rebuilding any rows.
    subjectItems.setValue(subjectItems.getValue());
  }

  public final void openConceptHome(final Activity activity) {
    // With no subject list nothing is launched, but the click event below is still reported.
    final List<ConceptVideoSubjectData> list = this.subjectItems.getValue();
    if (list != null) {
      final List<ConceptVideoSubjectData> list2 = list;
      final Collection<String> collection = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(list2, 10));
      final Iterator<ConceptVideoSubjectData> iterator = list2.iterator();
      while (iterator.hasNext()) {
        collection.add(iterator.next().subjectName);
      }
      // Names are collected in subject order and handed over as an ArrayList.
      final ArrayList<String> subjectNames = new ArrayList<String>();
      subjectNames.addAll(collection);
      ConceptHomeActivity.Launcher.start(activity, this.grade, subjectNames);
    }
    final TrackHandler eventLogger = this.eventLogger;
    if (eventLogger != null) {
      EventReporter.report(eventLogger, TrackEvent.create("course_view_all_click"));
    }
  }

  public final void loadNextObdaLia(final ConceptVideoSubjectData conceptVideoSubjectData) {
    // The request is anchored on the first video's id, so a subject with no videos sends nothing;
    // the click is still tracked.
    if (!conceptVideoSubjectData.videoItems.isEmpty()) {
      final PB_Learning_In$QueryNextObdaLiaReq pb_Learning_In$QueryNextObdaLiaReq = new PB_Learning_In$QueryNextObdaLiaReq();
      pb_Learning_In$QueryNextObdaLiaReq.grade = this.grade;
      pb_Learning_In$QueryNextObdaLiaReq.subject = conceptVideoSubjectData.subject;
      // Each call asks for three further videos.
      pb_Learning_In$QueryNextObdaLiaReq.count = 3;
      // CollectionsKt.first throws on an empty list; the isEmpty guard above prevents that.
      pb_Learning_In$QueryNextObdaLiaReq.videoId = CollectionsKt.first(conceptVideoSubjectData.videoItems).getVideo().id;
      // Results go to ObdaLiaLoadConsumer for this subject; errors go to
      // StackTraceConsumer.instance.
      EventReporter.applySchedulers(Pb_In_Service.queryNextObdaLiaRxJava(pb_Learning_In$QueryNextObdaLiaReq)).subscribe(new ObdaLiaLoadConsumer(this, conceptVideoSubjectData), StackTraceConsumer.INSTANCE);
    }
    final TrackHandler eventLogger = this.eventLogger;
    if (eventLogger != null) {
      final TrackEvent trackEvent = TrackEvent.create("next_click");
      trackEvent.putString("click_type", "concept");
      // The subject code is sent as its decimal string.
      trackEvent.putString("subject", String.valueOf(conceptVideoSubjectData.subject));
      EventReporter.report(eventLogger, trackEvent);
    }
  }

  /**
   * Matches the event's vid against each video's videoId. A subject's adapter is notified once,
   * only if at least one of its videos changed: an event matching videos in two subjects triggers
   * two notifications, and an event repeating the stored duration triggers none.
   */
  public final void updateLastWatchTime(final VideoPlayDurationEvent videoPlayDurationEvent) {
    final List<ConceptVideoSubjectData> list = this.subjectItems.getValue();
    if (list != null) {
      final Iterator<ConceptVideoSubjectData> iterator = list.iterator();
      while (iterator.hasNext()) {
        final ConceptVideoSubjectData conceptVideoSubjectData = iterator.next();
        boolean b = false;
        final Iterator<ConceptVideoInnerViewItem> iterator2 = conceptVideoSubjectData.videoItems.iterator();
        while (iterator2.hasNext()) {
          final ConceptVideoInnerViewItem conceptVideoInnerViewItem = iterator2.next();
          if (Intrinsics.areEqual(videoPlayDurationEvent.vid, conceptVideoInnerViewItem.getVideo().videoId) && conceptVideoInnerViewItem.getVideo().lastWatchAt != videoPlayDurationEvent.duration) {
            conceptVideoInnerViewItem.getVideo().lastWatchAt = videoPlayDurationEvent.duration;
            b = true;
          }
        }
        if (b) {
          conceptVideoSubjectData.adapter.notifyDataSetChanged();
        }
      }
    }
  }
}
