/*
 * Fetches chapter videos for one grade and turns them into LiveData streams for the screen:
 * adapter items, chapter titles, sidebar toggles and course impressions. loadChapterVideos runs
 * the request on the network scheduler, reports progress through the inherited loading state, and
 * hands a good response to buildSubjectItems. Each built item carries callbacks bound to its own
 * subject. updateLastWatch later writes play progress back into those same response objects, which
 * playVideo reads.
 */
package app.concept.home.observer;

import app.chapter.video.courseevent.CourseEventInfo;
import app.chapter.video.viewmodel.ObdaLiaViewModel;
import app.chapter.video.viewmodel.LoadingState;
import app.common.result.ExecutorHub;
import app.events.video.VideoPlayDurationEvent;
import app.feed.presenter.AdapterItem;
import app.service.registry.ServiceRegistry;

import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetObdaLiaInfoReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetObdaLiaInfoResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$SubjectObdaLia;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import tracking.page.EventParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public final class ConceptHomeViewModel extends ObdaLiaViewModel {

    /**
     * Holds the items from the last successful load; updateLastWatch edits their videos in place.
     */
    public MutableLiveData<List<AdapterItem>> subjectItems = new MutableLiveData<>();
    public MutableLiveData<List<String>> chapterTitles = new MutableLiveData<>();
    /**
     * Set by an item's impression callback with the boolean it received plus video, chapter and
     * subject ids.
     */
    public MutableLiveData<CourseEventInfo> selectedCourse = new MutableLiveData<>();
    /**
     * The first value is the boolean passed to an item's toggle callback; the second is the
     * subject that item was built for.
     */
    public MutableLiveData<Pair<Boolean, PB_Learning_In$SubjectObdaLia>> sidebarState = new MutableLiveData<>();

    /**
     * Must be called on the main thread, because doOnSubscribe runs on the caller's thread and
     * uses setValue, which LiveData rejects off the main thread.
     */
    public final void loadChapterVideos(int grade) {
        final PB_Learning_In$GetObdaLiaInfoReq reverseGetNotifyReq = new PB_Learning_In$GetObdaLiaInfoReq();
        reverseGetNotifyReq.grade = grade;
        addDisposable(
                Pb_In_Service
                        .getObdaLiaInfoRxJava(reverseGetNotifyReq)
                        .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer() {
                            @Override
                            public void accept(Object disposable) {
                                getLoadingStatesMutable().setValue(LoadingState.SHOWLOAING);
                            }
                        })
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                PB_Learning_In$GetObdaLiaInfoResp rsp = (PB_Learning_In$GetObdaLiaInfoResp) o;
                                // Success needs baseResp, its error and an error code of 0. A null
                                // error or a code of 5 both post HIDELOADING_FAIL.
                                if (rsp.baseResp != null
                                        && rsp.baseResp.error != null
                                        && rsp.baseResp.error.code == 0) {

                                    // A good reply with a null or empty subject list posts EMPTY
                                    // and leaves subjectItems unchanged.
                                    if (rsp.subjectChapterVideos != null &&
                                            !rsp.subjectChapterVideos.isEmpty()) {

                                        // buildSubjectItems runs before this postValue and posts
                                        // chapterTitles itself, so the titles are queued ahead of
                                        // the items.
                                        getSubjectItems().postValue((List) buildSubjectItems(rsp.subjectChapterVideos));
                                        getLoadingStatesMutable().postValue(LoadingState.HIDELOADING_SUCCESS);

                                    } else {
                                        getLoadingStatesMutable().postValue(LoadingState.EMPTY);
                                    }

                                } else {
                                    getLoadingStatesMutable().postValue(LoadingState.HIDELOADING_FAIL);
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object error) {
                                // Transport errors end in the same state as a non-zero error code.
                                getLoadingStatesMutable().postValue(LoadingState.HIDELOADING_FAIL);
                            }
                        }));
    }

    public final List<ConceptHomeSubjectViewItem> buildSubjectItems(List<PB_Learning_In$SubjectObdaLia> subjects) {
        List<String> chapterTitles = new ArrayList<>();
        List<ConceptHomeSubjectViewItem> viewItems = new ArrayList<>();
        for (final PB_Learning_In$SubjectObdaLia subject : subjects) {
            // Untitled subjects still get an item, so three subjects with one null title give
            // three items but two titles.
            if (subject.title != null) {
                chapterTitles.add(subject.title);
            }
            // Each callback closes over this loop's subject, so a tap reports the subject its item
            // was built from. The callbacks use setValue, so they must fire on the main thread.
            viewItems.add(new ConceptHomeSubjectViewItem(subject, null, null,
                    new Function1() {
                        @Override
                        public Object invoke(Object arg) {
                            PB_Learning_In$ObdaLia obdaLia = (PB_Learning_In$ObdaLia) arg;
                            playVideo(obdaLia, subject.subject);
                            return Unit.INSTANCE;
                        }
                    },
                    new Function1() {
                        @Override
                        public Object invoke(Object arg) {
                            boolean expanded = (Boolean) arg;
                            getSidebarState().setValue(new Pair<>(expanded, subject));
                            return Unit.INSTANCE;
                        }
                    },
                    new Function2() {
                        @Override
                        public Object invoke(Object arg1, Object arg2) {
                            boolean expanded = (Boolean) arg1;
                            PB_Learning_In$ObdaLia obdaLia = (PB_Learning_In$ObdaLia) arg2;
                            // Ids go out as text through String.valueOf; for example, a chapter id
                            // of 42 becomes "42".
                            getSelectedCourse().setValue(new CourseEventInfo(expanded,
                                    String.valueOf(obdaLia.videoId),
                                    String.valueOf(obdaLia.chapterId),
                                    String.valueOf(subject.subject)));
                            return Unit.INSTANCE;
                        }
                    }));
        }
        // Posted even when no subject has a title, giving an empty list.
        getChapterTitles().postValue(chapterTitles);
        return viewItems;
    }

    /**
     * Copies a reported duration into lastWatchAt of every matching video in every subject, so a
     * video listed under two subjects is updated in both. No LiveData value is set, so observers
     * get no callback, but the next playVideo reads the new value.
     */
    public final void updateLastWatch(VideoPlayDurationEvent event) {
        final int duration = event.duration;
        final String vid = event.vid;
        // Before the first successful load there are no items and the event is ignored.
        List<AdapterItem> items = getSubjectItems().getValue();
        if (items != null) {
            for (AdapterItem item : items) {
                if (item instanceof ConceptHomeSubjectViewItem) {
                    // Only ConceptHomeSubjectViewItem entries carry videos; other adapter items
                    // are skipped.
                    List<PB_Learning_In$ObdaLia> chapterVideos = ((ConceptHomeSubjectViewItem) item).getSubject().chapterVideos;
                    if (chapterVideos != null) {
                        for (PB_Learning_In$ObdaLia video : chapterVideos) {
                            if (Objects.equals(vid, video.videoId)) {
                                if (video.lastWatchAt != duration) {
                                    video.lastWatchAt = duration;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void playVideo(PB_Learning_In$ObdaLia obdaLia, int subjectId) {
        // A video without a videoModel is skipped with no feedback.
        if (obdaLia.videoModel == null) {
            return;
        }
        final EventParams eventParams = new EventParams();
        eventParams.values.put("subject", String.valueOf(subjectId));
        eventParams.values.put("chapter_id", String.valueOf(obdaLia.chapterId));

        // A null cover URL or title becomes an empty string, and lastWatchAt, kept current by
        // updateLastWatch, is passed along.
        ServiceRegistry.getService(ISolutionService.class)
                .playVideoFullScreenByVideoModel(
                        obdaLia.id,
                        obdaLia.videoModel,
                        obdaLia.coverUrl != null ? obdaLia.coverUrl : "",
                        obdaLia.title != null ? obdaLia.title : "",
                        false,
                        obdaLia.lastWatchAt,
                        "course",
                        eventParams
                );
    }

    public final MutableLiveData<Pair<Boolean, PB_Learning_In$SubjectObdaLia>> getSidebarState() {
        return sidebarState;
    }

    public final MutableLiveData<CourseEventInfo> getSelectedCourse() {
        return selectedCourse;
    }

    public final MutableLiveData<List<AdapterItem>> getSubjectItems() {
        return subjectItems;
    }

    public final MutableLiveData<List<String>> getChapterTitles() {
        return chapterTitles;
    }


}
