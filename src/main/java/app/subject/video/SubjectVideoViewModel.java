/*
 * Loads a subject's chapter videos page by page and publishes the results as LiveData for the
 * activity. loadFirstPage rebuilds the shared videoItems list through VideoSelectHandler, which
 * may put a continue-studying item first; loadNextPage then appends pages using the nextOffset and
 * hasMore saved from the previous response. buildVideoItems turns each page's subjects into view
 * items whose callbacks play a video, open a chapter or publish a watch-state event.
 */
package app.subject.video;

import androidx.lifecycle.MutableLiveData;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$ObdaLia;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListSubjectObdaLiaReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$ListSubjectObdaLiaResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$SubjectObdaLia;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.business.learn.concept.chapter.ObdaLiaActivity;
import com.fenrozo.business.learn.concept.viewitem.ConceptHomeSubjectViewItem;
import com.fenrozo.business.learn.concept.viewitem.SubjectContinueStudyingViewItem;
import com.fenrozo.commonbusiness.service.solution.ISolutionService;

import app.base.BaseApplication;
import app.chapter.video.viewmodel.ObdaLiaViewModel;
import app.chapter.video.viewmodel.LoadingState;
import app.chapter.video.courseevent.CourseEventInfo;
import app.events.video.VideoPlayDurationEvent;
import app.feed.presenter.AdapterItem;
import tracking.report.EventReporter;
import app.service.registry.ServiceRegistry;
import tracking.page.EventParams;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectVideoViewModel extends ObdaLiaViewModel {
    /**
     * True when videoItems begins with a continue-studying item; loadNextPage leaves it out of the
     * count used to number new subjects.
     */
    public boolean hasCurrentVideo;
    public boolean hasMore;
    /**
     * Offset sent with the next loadNextPage request; it and hasMore are copied from each
     * successful response, and it stays 0 until one arrives.
     */
    public int nextOffset;
    public MutableLiveData<CountInfo> countLiveData = new MutableLiveData<>();
    /**
     * Posts (items, hasMore); the items are always the same videoItems object, which later pages
     * keep appending to.
     */
    public MutableLiveData<Pair<List<AdapterItem>, Boolean>> videoListLiveData = new MutableLiveData<>();
    /**
     * Watch-state callbacks write here with setValue, so they must run on the main thread.
     */
    public MutableLiveData<CourseEventInfo> playParamsLiveData = new MutableLiveData<>();
    /**
     * Footer state for loadNextPage only; the Boolean is hasMore on SUCCESS and false otherwise.
     */
    public MutableLiveData<Pair<LoadState, Boolean>> loadStateLiveData = new MutableLiveData<>();
    /**
     * currentVideoLiveData carries the continue-studying video when one is built;
     * videoSelectLiveData carries a video picked from that item, each paired with the subject.
     */
    public MutableLiveData<Pair<PB_Learning_In$ObdaLia, Integer>> currentVideoLiveData = new MutableLiveData<>();
    public MutableLiveData<Pair<PB_Learning_In$ObdaLia, Integer>> videoSelectLiveData = new MutableLiveData<>();
    /**
     * Backing list for the adapter: cleared and rebuilt on the first page, appended to on later
     * pages.
     */
    public final List<AdapterItem> videoItems = new ArrayList();

    public final MutableLiveData<CountInfo> getCountLiveData() {
        return this.countLiveData;
    }

    public final MutableLiveData<Pair<List<AdapterItem>, Boolean>> getVideoListLiveData() {
        return this.videoListLiveData;
    }

    public final MutableLiveData<CourseEventInfo> getPlayParamsLiveData() {
        return this.playParamsLiveData;
    }

    public final MutableLiveData<Pair<LoadState, Boolean>> getLoadStateLiveData() {
        return this.loadStateLiveData;
    }

    public final MutableLiveData<Pair<PB_Learning_In$ObdaLia, Integer>> getCurrentVideoLiveData() {
        return this.currentVideoLiveData;
    }

    public final MutableLiveData<Pair<PB_Learning_In$ObdaLia, Integer>> getVideoSelectLiveData() {
        return this.videoSelectLiveData;
    }

    /**
     * Copies the reported duration into lastWatchAt of every video with the same videoId, in
     * subject items and in the continue-studying item. Objects are edited in place and nothing is
     * posted, so observers are not told; playVideo reads the new value the next time it plays that
     * video.
     */
    public final void updateLastWatch(VideoPlayDurationEvent event) {
        int duration = event.duration;
        String videoId = event.vid;
        Pair<List<AdapterItem>, Boolean> value = this.videoListLiveData.getValue();
        if (value != null) {
            List<AdapterItem> items = value.getFirst();
            if (items != null) {
                for (AdapterItem adapterItem : items) {
                    if (adapterItem instanceof ConceptHomeSubjectViewItem) {
                        List<PB_Learning_In$ObdaLia> list = ((ConceptHomeSubjectViewItem) adapterItem).getSubject().chapterVideos;
                        if (list != null) {
                            for (PB_Learning_In$ObdaLia video : list) {
                                if (Intrinsics.areEqual(videoId, video.videoId) && video.lastWatchAt != duration) {
                                    video.lastWatchAt = duration;
                                }
                            }
                        }
                    } else if (adapterItem instanceof SubjectContinueStudyingViewItem) {
                        PB_Learning_In$ObdaLia video2 = ((SubjectContinueStudyingViewItem) adapterItem).getObdaLia();
                        if (Intrinsics.areEqual(videoId, video2.videoId) && video2.lastWatchAt != duration) {
                            video2.lastWatchAt = duration;
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests offset 0 for the given grade and subject; VideoSelectHandler rebuilds videoItems
     * from the result, and page-level states go on the inherited loading LiveData, not
     * loadStateLiveData.
     */
    public final void loadFirstPage(final int grade, final int subject) {
        PB_Learning_In$ListSubjectObdaLiaReq req = new PB_Learning_In$ListSubjectObdaLiaReq();
        req.grade = grade;
        req.subject = subject;
        req.offset = 0;
        // doOnSubscribe uses setValue, so this method must be called on the main thread.
        addDisposable(EventReporter.report(Pb_In_Service.getSubjectObdaLiaRxJava(req)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getLoadingStatesMutable().setValue(LoadingState.SHOWLOAING);
            }
        }).subscribe(new VideoSelectHandler(this, subject), new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                getLoadingStatesMutable().postValue(LoadingState.HIDELOADING_FAIL);
            }
        }));
    }

    /**
     * Requests the page at nextOffset and appends it to videoItems; it relies on loadFirstPage
     * having run, since the offset and the item numbering come from the list that built.
     */
    public final void loadNextPage(final int grade, final int subject) {
        PB_Learning_In$ListSubjectObdaLiaReq req = new PB_Learning_In$ListSubjectObdaLiaReq();
        req.grade = grade;
        req.subject = subject;
        req.offset = this.nextOffset;
        addDisposable(EventReporter.report(Pb_In_Service.getSubjectObdaLiaRxJava(req)).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                getLoadStateLiveData().setValue(new Pair<>(LoadState.LOADING, Boolean.valueOf(false)));
            }
        }).subscribe(new Consumer<PB_Learning_In$ListSubjectObdaLiaResp>() {
            @Override
            public final void accept(PB_Learning_In$ListSubjectObdaLiaResp listSubjectObdaLiaResp) {
                PB_Learning_In$ListSubjectObdaLiaResp response = listSubjectObdaLiaResp;
                SubjectVideoViewModel viewModel = SubjectVideoViewModel.this;
                PB_Base$BaseResp baseResp = response.baseResp;
                // Only a present error with a non-zero code counts as failure here; a missing
                // baseResp or error is treated as success, while the first page needs code 0.
                if (baseResp != null && baseResp.error != null && baseResp.error.code != 0) {
                    viewModel.getLoadStateLiveData().postValue(new Pair<>(LoadState.ERROR, Boolean.valueOf(false)));
                    return;
                }
                // Paging fields are updated before the null check, so a page without subjects
                // still advances the offset.
                viewModel.hasMore = response.hasMore;
                viewModel.nextOffset = response.nextOffset;
                List<PB_Learning_In$SubjectObdaLia> it = response.subjectChapterVideos;
                // Example: a continue item plus 10 subjects gives size 11 and index 10, so new
                // subjects are numbered 11, 12 and on; without it, 10 rows also give index 10.
                if (it != null) {
                    // the "continue studying" item at the top is not numbered
                    int index = viewModel.hasCurrentVideo ? viewModel.videoItems.size() - 1 : viewModel.videoItems.size();
                    List<AdapterItem> list = viewModel.videoItems;
                    list.addAll(viewModel.buildVideoItems(it, index));
                    viewModel.getVideoListLiveData().postValue(new Pair<>(viewModel.videoItems, Boolean.valueOf(viewModel.hasMore)));
                }
                // SUCCESS is posted even when the page carried no subjects, with the hasMore just
                // stored.
                viewModel.getLoadStateLiveData().postValue(new Pair<>(LoadState.SUCCESS, Boolean.valueOf(viewModel.hasMore)));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable throwable) {
                getLoadStateLiveData().postValue(new Pair<>(LoadState.ERROR, Boolean.valueOf(false)));
            }
        }));
    }

    /**
     * Wraps each subject in a ConceptHomeSubjectViewItem numbered from indexStart + 1, so start 3
     * gives 4, 5, 6; a negative start is raised to 0. Each item gets three callbacks bound to its
     * own subject: play a chosen video, open the chapter of its first video, publish a watch-state
     * event.
     */
    public final List<ConceptHomeSubjectViewItem> buildVideoItems(final List<PB_Learning_In$SubjectObdaLia> subjects, int indexStart) {
        int startIndex = Math.max(indexStart, 0);
        ArrayList<ConceptHomeSubjectViewItem> videoItems = new ArrayList<>();
        int index = 0;
        for (Object it : subjects) {
            int index2 = index + 1;
            final PB_Learning_In$SubjectObdaLia video = (PB_Learning_In$SubjectObdaLia) it;
            videoItems.add(new ConceptHomeSubjectViewItem(video, Integer.valueOf(index2 + startIndex), Integer.valueOf(video.totalVideoCount), new Function1() {
                @Override
                public Object invoke(Object obdaLia) {
                    PB_Learning_In$ObdaLia selected = (PB_Learning_In$ObdaLia) obdaLia;
                    SubjectVideoViewModel.this.playVideo(selected, video.subject);
                    return Unit.INSTANCE;
                }
            }, new Function1() {
                @Override
                public Object invoke(Object obj) {
                    List<PB_Learning_In$ObdaLia> list = video.chapterVideos;
                    Long l = null;
                    // A subject with no videos passes a null chapter id, and openChapter then does
                    // nothing.
                    PB_Learning_In$ObdaLia obdaLia = list != null ? CollectionsKt.getOrNull(list, 0) : null;
                    if (obdaLia != null) {
                        l = obdaLia.chapterId;
                    }
                    openChapter(l, video.title, video.subject);
                    return Unit.INSTANCE;
                }
            }, new Function2() {
                @Override
                public Object invoke(Object watchStateChanged, Object obdaLia) {
                    boolean watchState = ((Boolean) watchStateChanged).booleanValue();
                    PB_Learning_In$ObdaLia changedVideo = (PB_Learning_In$ObdaLia) obdaLia;
                    // Uses setValue, so this callback has to run on the main thread; the subject
                    // comes from the enclosing subject entry.
                    getPlayParamsLiveData().setValue(new CourseEventInfo(watchState, String.valueOf(changedVideo.videoId), String.valueOf(changedVideo.chapterId), String.valueOf(video.subject)));
                    return Unit.INSTANCE;
                }
            }));
            index = index2;
        }
        return videoItems;
    }

    /**
     * Opens the chapter screen from the application instance only when both chapterId and title
     * are present; otherwise nothing happens.
     */
    public final void openChapter(Long chapterId, String title, int subject) {
        if (chapterId != null) {
            long chapterIdFinish = chapterId.longValue();
            if (title != null) {
                ObdaLiaActivity.Companion.start(BaseApplication.Companion.getInstance(), Long.valueOf(chapterIdFinish), title, subject);
            }
        }
    }

    /**
     * Starts full-screen playback through ISolutionService, looked up on each call. A video
     * without videoModel is skipped; a null cover or title becomes an empty string. Subject and
     * chapter id go in as tracking parameters, and the stored lastWatchAt is passed along.
     */
    public final void playVideo(PB_Learning_In$ObdaLia obdaLia, int subject) {
        String videoModel = obdaLia.videoModel;
        if (videoModel != null) {
            EventParams eventParams = new EventParams();
            eventParams.values.put("subject", String.valueOf(subject));
            eventParams.values.put("chapter_id", String.valueOf(obdaLia.chapterId));
            ISolutionService service = ServiceRegistry.getService(ISolutionService.class);
            Long vid = obdaLia.id;
            String cover = obdaLia.coverUrl;
            if (cover == null) {
                cover = "";
            }
            String title = obdaLia.title;
            service.playVideoFullScreenByVideoModel(vid, videoModel, cover, title == null ? "" : title, false, obdaLia.lastWatchAt, "course", eventParams);
        }
    }

    /**
     * Handles the first-page response: with error code zero it posts the totals, rebuilds
     * videoItems with an optional continue-studying item and the subjects, stores paging fields
     * and reports success; any other response reports failure.
     */
    public static final class VideoSelectHandler implements Consumer<PB_Learning_In$ListSubjectObdaLiaResp> {
        public final SubjectVideoViewModel viewModel;
        public final int subject;

        public VideoSelectHandler(SubjectVideoViewModel viewModel, int subject) {
            this.viewModel = viewModel;
            this.subject = subject;
        }

        @Override
        public final void accept(PB_Learning_In$ListSubjectObdaLiaResp listSubjectObdaLiaResp) {
            PB_Learning_In$ListSubjectObdaLiaResp response = listSubjectObdaLiaResp;
            PB_Base$BaseResp baseResp = response.baseResp;
            PB_Base$BaseError error;
            // A missing baseResp or error counts as failure, and the list is then left as it was.
            if (baseResp != null && (error = baseResp.error) != null && error.code == 0) {
                this.viewModel.getCountLiveData().postValue(new CountInfo(response.totalCount, response.totalVideoCount));
                List<AdapterItem> list = this.viewModel.videoItems;
                list.clear();
                // Reset before the optional continue item, so a true value from an earlier load
                // cannot shift loadNextPage numbering.
                this.viewModel.hasCurrentVideo = false;
                PB_Learning_In$ObdaLia obdaLia = null;
                PB_Learning_In$SubjectObdaLia lastWatchVideo = response.lastWatchVideo;
                if (lastWatchVideo != null) {
                    List<PB_Learning_In$ObdaLia> list2 = lastWatchVideo.chapterVideos;
                    if (list2 != null) {
                        obdaLia = CollectionsKt.getOrNull(list2, 0);
                    }
                }
                if (obdaLia != null && obdaLia.videoModel != null) {
                    this.viewModel.videoItems.add(new SubjectContinueStudyingViewItem(obdaLia, new PlayVideoAction(this, obdaLia, response), new WatchStateAction(this, obdaLia, response)));
                    this.viewModel.getCurrentVideoLiveData().postValue(new Pair<>(obdaLia, Integer.valueOf(this.subject)));
                    this.viewModel.hasCurrentVideo = true;
                }
                SubjectVideoViewModel viewModel2 = this.viewModel;
                viewModel2.hasMore = response.hasMore;
                viewModel2.nextOffset = response.nextOffset;
                List<PB_Learning_In$SubjectObdaLia> it = response.subjectChapterVideos;
                if (it != null) {
                    List<AdapterItem> list3 = viewModel2.videoItems;
                    // Start 0 numbers the subjects from 1 even when a continue item sits ahead of
                    // them.
                    list3.addAll(viewModel2.buildVideoItems(it, 0));
                    this.viewModel.getVideoListLiveData().postValue(new Pair<>(this.viewModel.videoItems, Boolean.valueOf(this.viewModel.hasMore)));
                }
                // Success is reported even when the response has no subject list, in which case no
                // list is posted.
                this.viewModel.getLoadingStatesMutable().postValue(LoadingState.HIDELOADING_SUCCESS);
            } else {
                this.viewModel.getLoadingStatesMutable().postValue(LoadingState.HIDELOADING_FAIL);
            }
        }
    }
}
