/*
 * Fetches master-class video detail and a card's playable video model, and publishes results
 * through LiveData for an observing view. loadMasterVideoDetail sends a chapter id plus an
 * optional vid, posts LOADING then SUCCESS or ERROR to detailState, and on success stores the
 * response in masterVideoDetail. loadVideoModel either publishes a card that already carries a
 * video model, or fetches the model by vid and hands the result to VideoModelObserver and
 * VideoErrorObserver. onQuizAnswered patches the stored response's quiz figures in place. Network
 * calls run on AppSchedulers.io(), results arrive on the Android main thread, and each
 * subscription is registered through addDisposable.
 */
package app.masterclass.view;

import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailReq;
import com.welsato.h.learning_in.proto.PB_Learning_In$GetMasterVideoDetailResp;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeQuizModule;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;
import com.welsato.h.learning_in.proto.PB_Learning_In$VideoInfo;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.video.proto.PB_Video$GetVideoModelByVIDReq;

import app.base.page.DisposableViewModel;
import app.common.result.AppSchedulers;
import app.events.quiz.QuizSubmitEvent;
import app.feed.loadstate.RefreshPageState;
import tracking.report.EventReporter;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class MasterVideoViewModel extends DisposableViewModel {
    /**
     * Holds only the latest video-model fetch and is overwritten by each new one; detail requests
     * are never stored here, so cancelRequest cannot stop them.
     */
    public Disposable requestDisposable;

    public final MutableLiveData<PB_Learning_In$GetMasterVideoDetailResp> getMasterVideoDetail() {
        return this.masterVideoDetail;
    }

    public final MutableLiveData<PB_Learning_In$KnowledgeVideoCard> getCardLiveData() {
        return this.cardLiveData;
    }

    public final MutableLiveData<RefreshPageState> getDetailState() {
        return this.detailState;
    }

    public final MutableLiveData<LoadState> getPageState() {
        return this.pageState;
    }

    public MutableLiveData<PB_Learning_In$GetMasterVideoDetailResp> masterVideoDetail = new MutableLiveData<>();

    public MutableLiveData<RefreshPageState> detailState = new MutableLiveData<>();

    public MutableLiveData<LoadState> pageState = new MutableLiveData<>();

    public MutableLiveData<PB_Learning_In$KnowledgeVideoCard> cardLiveData = new MutableLiveData<>();


    /**
     * Does nothing until loadVideoModel has started a fetch; disposing an already finished or
     * disposed subscription has no further effect in RxJava.
     */
    public final void cancelRequest() {
        Disposable disposable = this.requestDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * The vid is taken from the card's video when both exist, otherwise it is null, so the request
     * then identifies the detail by chapter id alone.
     */
    public final void loadMasterVideoDetail(long id, PB_Learning_In$KnowledgeVideoCard card) {
        PB_Learning_In$GetMasterVideoDetailReq req = new PB_Learning_In$GetMasterVideoDetailReq();
        req.chapterId = id;
        PB_Learning_In$VideoInfo video;
        String vid;
        if (card != null && (video = card.video) != null) {
            vid = video.vid;
        } else {
            vid = null;
        }
        req.vid = vid;
        this.addDisposable(Pb_In_Service.getMasterVideoDetailRxJava(req).subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object disposable) {
                // doOnSubscribe fires when the subscription starts, so LOADING is posted before
                // any response or error can post its final state.
                MasterVideoViewModel.this.getDetailState().postValue(RefreshPageState.LOADING);
            }
        }).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                PB_Learning_In$GetMasterVideoDetailResp resp = (PB_Learning_In$GetMasterVideoDetailResp) value;
                PB_Base$BaseResp baseResp = resp.baseResp;
                // Success needs a base response with an error object whose code is 0 and a
                // non-empty card list; for example, code 0 with an empty list falls through to
                // ERROR and leaves masterVideoDetail unchanged.
                if (baseResp != null) {
                    PB_Base$BaseError error = baseResp.error;
                    if (error != null && error.code == 0) {
                        List<PB_Learning_In$KnowledgeVideoCard> cards = resp.cards;
                        if (cards != null && !cards.isEmpty()) {
                            // The state is posted before the response, and both go through
                            // postValue, so observers receive them later on the main thread.
                            MasterVideoViewModel.this.getDetailState().postValue(RefreshPageState.SUCCESS);
                            MasterVideoViewModel.this.getMasterVideoDetail().postValue(resp);
                            return;
                        }
                    }
                }

                MasterVideoViewModel.this.getDetailState().postValue(RefreshPageState.ERROR);
            }
        }, new Consumer() {
            @Override
            public void accept(Object error) {
                // Transport or parsing failures end in the same ERROR state as a rejected
                // response.
                MasterVideoViewModel.this.getDetailState().postValue(RefreshPageState.ERROR);
            }
        }));
    }

    /**
     * The card must be non-null because card.video is read directly. The equality check compares
     * with getValue(), which returns the last dispatched value, so a card still pending from
     * postValue is not yet seen and can trigger a second load.
     */
    public final void loadVideoModel(PB_Learning_In$KnowledgeVideoCard card) {
        if (Intrinsics.areEqual(card, (PB_Learning_In$KnowledgeVideoCard) this.cardLiveData.getValue())) {
            return;
        }
        PB_Learning_In$VideoInfo info = card.video;
        CharSequence videoModel;
        if (info != null) {
            videoModel = info.videoModel;
        } else {
            videoModel = null;
        }
        // Without a video model on the card, it has to be fetched by vid first.
        if (videoModel == null || videoModel.length() == 0) {
            PB_Learning_In$VideoInfo cardVideo = card.video;
            String vid;
            // A missing vid becomes an empty string, and a one-element request is still sent with
            // it.
            if (cardVideo == null || (vid = cardVideo.vid) == null) {
                vid = "";
            }
            PB_Video$GetVideoModelByVIDReq req = new PB_Video$GetVideoModelByVIDReq();
            req.vIDs = Collections.singletonList(vid);
            this.pageState.postValue(LoadState.LOADING);
            // The handle is kept so cancelRequest can stop this fetch, and it is also added to the
            // disposables cleared with the view model.
            this.requestDisposable = Pb_In_Service.getVideoModelByVIDRxJava(req).subscribeOn(AppSchedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoModelObserver(this, vid, card), new VideoErrorObserver(this));
            Disposable disposable = this.requestDisposable;
            if (disposable != null) {
                this.addDisposable(disposable);
            }
        } else {
            // A card that already carries a model is published at once and pageState is left
            // untouched.
            this.cardLiveData.postValue(card);
        }
    }

    public final void onQuizAnswered(QuizSubmitEvent event) {
        // The stored response object is changed in place and nothing is posted, so observers are
        // not notified until they next read the value.
        PB_Learning_In$GetMasterVideoDetailResp resp = this.masterVideoDetail.getValue();
        if (resp != null) {
            PB_Learning_In$KnowledgeQuizModule quiz = resp.quiz;
            // Only a quiz whose pointId equals the event id is updated. For example,
            // practicedTimes 2 becomes 3 and correctRatio takes the event's rate.
            if (quiz != null && quiz.pointId == event.id) {
                quiz.correctRatio = event.correctRate;
                ++quiz.practicedTimes;
            }
        }

        // The report is sent whether or not a quiz matched, and it receives the LiveData holder
        // rather than the response.
        EventReporter.report(this.masterVideoDetail);
    }
}
