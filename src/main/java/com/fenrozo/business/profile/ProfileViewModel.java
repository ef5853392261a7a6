/*
 * Holds the state of the profile screen as LiveData: the header (avatar, name, colors, icons), the
 * new-message badge, the list of action items and the user level response. setupItems stores the
 * tracking context, posts the items, fills the header and badge, and observes the owner's
 * lifecycle so every resume refreshes the badge. The constructor registers on EventBus, whose
 * account, user-data and red-dot events refresh header, badge or coins. onCleared undoes that
 * registration and releases the posted items. loadUserLevel posts a null level when logged out, or
 * the server response when it reports code 0.
 */
package com.fenrozo.business.profile;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import app.homework.solve.R;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseError;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetSSUserLevelInfoReq;
import com.welsato.h.ssugc.proto.PB_SSUGC$GetSSUserLevelInfoResp;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.boe.IBoeConfigService;
import com.fenrozo.commonbusiness.service.debug.IDebugService;
import com.fenrozo.commonbusiness.service.msgcenter.IMsgService;
import com.fenrozo.commonbusiness.service.ugc.IUgcService;

import app.events.account.UserDataChangedEvent;
import f.a.b.j.model.Tag;
import f.a.b.j.model.Token;
import app.events.args.DefaultArgsHolder;
import app.base.page.DisposableViewModel;
import app.user.dao.UserEntity;
import app.base.BaseApplication;
import app.profile.BookmarksClickAction;
import app.profile.UserInfo;
import app.cache.view.ActionItem;
import app.cache.view.CacheViewFactory;
import app.router.RouteBuilder;
import app.service.registry.ServiceRegistry;
import tracking.report.EventReporter;
import com.outline.text.builder.LogBuilder;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ProfileViewModel extends DisposableViewModel implements LifecycleObserver {
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    public final MutableLiveData<Boolean> newMsgFlag = new MutableLiveData<>();
    public TrackHandler pageContext;
    public final MutableLiveData<List<CacheViewFactory>> sourceList = new MutableLiveData<>();
    public final MutableLiveData<UserInfo> headerData = new MutableLiveData<>();
    /**
     * Getters hand out read-only LiveData, except for loadingFlag and userLevelInfo, which are
     * returned mutable.
     */
    public final LiveData<Boolean> getNewMsgFlag() {
        return this.newMsgFlag;
    }

    public final void refreshNewMsgFlag() {
        // Uses postValue, so this works from any thread; the value is set on the main thread
        // later.
        this.newMsgFlag.postValue(Boolean.valueOf(((IMsgService) ServiceRegistry.getService(IMsgService.class)).hasNewMsg(BaseApplication.Companion.getInstance())));
    }

    public final MutableLiveData<Boolean> getLoadingFlag() {
        return this.loadingFlag;
    }

    public final LiveData<List<CacheViewFactory>> getSourceList() {
        return this.sourceList;
    }

    public final LiveData<UserInfo> getHeaderData() {
        return this.headerData;
    }

    /**
     * Holds null after a logged-out load and the last successful response otherwise. Failed
     * requests leave it unchanged.
     */
    public MutableLiveData<PB_SSUGC$GetSSUserLevelInfoResp> userLevelInfo = new MutableLiveData<>();

    /**
     * Logged in, it uses the current user's avatar and nickname, falling back to a bundled avatar
     * and string ep, with color j0, icon m4 and a true last flag. Logged out, it uses the bundled
     * avatar, string bm, color b0, icon m5 and false.
     */
    public final void updateUserInfo() {
        Uri uri;
        if (((ILoginService) ServiceRegistry.getService(ILoginService.class)).isLogin(BaseApplication.Companion.getInstance())) {
            UserEntity currentUser = ((IUserService) ServiceRegistry.getService(IUserService.class)).getCurrentUser();
            String avatarUrl = currentUser == null ? null : currentUser.avatar;
            if (avatarUrl == null) {
                uri = null;
            } else {
                uri = Uri.parse(avatarUrl);
            }
            MutableLiveData<UserInfo> header = this.headerData;
            if (uri == null) {
                // Builds a resource URI from the package name and drawable id, so the bundled
                // avatar loads through the same Uri path as a remote one.
                uri = Uri.parse("res://" + BaseApplication.Companion.getInstance().getPackageName() + '/' + R.drawable.v_);
            }
            // Half a density unit plus 0.5, left as a float: density 3 gives 2.0 and density 2
            // gives 1.5.
            float borderWidth = (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 0.5f) + 0.5f;
            UserEntity currentUser2 = ((IUserService) ServiceRegistry.getService(IUserService.class)).getCurrentUser();
            String nickName = currentUser2 == null ? null : currentUser2.nickName;
            if (nickName == null) {
                nickName = EventReporter.getString(R.string.ep);
            }
            int textColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.j0);
            header.postValue(new UserInfo(uri, borderWidth, nickName, textColor, R.drawable.m4, true));
            return;
        }
        MutableLiveData<UserInfo> header2 = this.headerData;
        Uri defaultAvatar = Uri.parse("res://" + BaseApplication.Companion.getInstance().getPackageName() + '/' + R.drawable.v_);
        float borderWidth2 = (LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 0.5f) + 0.5f;
        String title = EventReporter.getString(R.string.bm);
        int textColor2 = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.b0);
        header2.postValue(new UserInfo(defaultAvatar, borderWidth2, title, textColor2, R.drawable.m5, false));
    }

    public final MutableLiveData<PB_SSUGC$GetSSUserLevelInfoResp> getUserLevelInfo() {
        return this.userLevelInfo;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Releases each action item and unregisters from EventBus, balancing the constructor so
        // the bus keeps no reference to a cleared view model.
        Iterable<CacheViewFactory> items = this.sourceList.getValue();
        if (items != null) {
            for (CacheViewFactory item : items) {
                item.release();
            }
        }
        EventBus.getDefault().unregister(this);
    }

    public final void refreshCoins() {
        ((ILoginService) ServiceRegistry.getService(ILoginService.class)).fetchCoins(null);
    }

    public final void loadUserLevel() {
        if (!((ILoginService) ServiceRegistry.getService(ILoginService.class)).isLogin(BaseApplication.Companion.getInstance())) {
            // Posting null lets observers clear any level shown for a previous account.
            saveUserLevelInfo((PB_SSUGC$GetSSUserLevelInfoResp) null);
            return;
        }
        PB_SSUGC$GetSSUserLevelInfoReq req = new PB_SSUGC$GetSSUserLevelInfoReq();
        req.needLevel = true;
        req.needUgcData = true;
        // The subscription is handed to addDisposable. Errors in the stream go to UgcErrorLogger
        // rather than to this consumer.
        addDisposable(EventReporter.applySchedulers(Pb_In_Service.getSSUserLevelInfoRxJava(req)).subscribe(new Consumer<PB_SSUGC$GetSSUserLevelInfoResp>() {
            @Override
            public void accept(PB_SSUGC$GetSSUserLevelInfoResp resp) {
                Boolean valueOf;
                // Success needs baseResp, its error and code 0. A missing baseResp or error counts
                // as failure, so code 1001 logs "request ugc data error. 1001", and a missing
                // error logs "... null".
                PB_Base$BaseResp baseResp = resp.baseResp;
                if (baseResp == null) {
                    valueOf = null;
                } else {
                    PB_Base$BaseError error = baseResp.error;
                    if (error == null) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(error.code == 0);
                    }
                }
                if (Boolean.TRUE.equals(valueOf)) {
                    saveUserLevelInfo(resp);
                    return;
                }
                String tag = DisposableViewModel.Companion.getTag();
                StringBuilder builder = LogBuilder.newStringBuilder("request ugc data error. ");
                PB_Base$BaseResp baseResp2 = resp.baseResp;
                builder.append((Object) (baseResp2 == null || baseResp2.error == null ? null : Integer.valueOf(baseResp2.error.code)));
                Logger.e(tag, builder.toString());
            }
        }, UgcErrorLogger.INSTANCE));
    }

    public final void openMsgCenter() {
        RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//msg_center/list").open();
    }

    public final void openQuestionAndAnswer(Fragment fragment) {
        RouteBuilder createHolder = RouteBuilder.createHolder(fragment.getContext(), "//ugc/question_and_answer");
        createHolder.intent.putExtra("key_auto_router_answer_tab", true);
        createHolder.open();
        TrackEvent event = TrackEvent.create("ugc_data_click");
        event.putString("btn", "answers");
        // The fragment is used as the tracking context only if it implements TrackHandler;
        // otherwise null is passed.
        EventReporter.report((TrackHandler) (fragment instanceof TrackHandler ? fragment : null), event);
    }

    public final void openPoints(Fragment fragment) {
        String str;
        // With the boe switch on, the URL is the mapped value for the production address. With no
        // mapping it becomes "", and that empty route is still opened.
        if (((IDebugService) ServiceRegistry.getService(IDebugService.class)).isBoeEnabled()) {
            String str2 = (String) ((IBoeConfigService) ServiceRegistry.getService(IBoeConfigService.class)).getUrlMap().get("https://pages.example/fe_page/app_ugc_question/introduce");
            if (str2 == null) {
                str2 = "";
            }
            str = str2;
        } else {
            str = "https://pages.example/fe_page/app_ugc_question/introduce";
        }
        RouteBuilder createHolder = RouteBuilder.createHolder(fragment.getContext(), str);
        createHolder.intent.putExtra("intent_key_show_toolbar", false);
        createHolder.open();
        TrackEvent event = TrackEvent.create("ugc_data_click");
        event.putString("btn", "points");
        EventReporter.report((TrackHandler) (fragment instanceof TrackHandler ? fragment : null), event);
    }

    /**
     * Logged in opens the personal page, otherwise it starts login. The click is reported either
     * way, using the context stored by setupItems, which is null if setupItems has not run.
     */
    public final void openPersonalPage() {
        ILoginService iLoginService = (ILoginService) ServiceRegistry.getService(ILoginService.class);
        if (iLoginService.isLogin(BaseApplication.Companion.getInstance())) {
            RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//account/personal").open();
        } else {
            iLoginService.login(BaseApplication.Companion.getInstance());
        }
        EventReporter.report(this.pageContext, TrackEvent.create("profile_click"));
    }

    public final void saveUserLevelInfo(PB_SSUGC$GetSSUserLevelInfoResp resp) {
        this.userLevelInfo.postValue(resp);
    }

    /**
     * The question-and-answer item is added first, and only while the UGC feature is on; the other
     * four items are always present, in this order.
     */
    public final void setupItems(Bundle bundle, TrackHandler trackHandler, LifecycleOwner owner) {
        this.pageContext = trackHandler;
        ArrayList arrayList = new ArrayList();
        if (((IUgcService) ServiceRegistry.getService(IUgcService.class)).showUgcFeature()) {
            arrayList.add(new ActionItem("//ugc/question_and_answer", Integer.valueOf(R.drawable.ma), R.string.a_6, true, LogBuilder.newBundle("key_from_source", "me_tab"), ((IUgcService) ServiceRegistry.getService(IUgcService.class)).ugcNewAnswerLiveData(), null, 64));
        }
        arrayList.add(new ActionItem("//bookmark", Integer.valueOf(R.drawable.m6), R.string.ob, true, null, null, new BookmarksClickAction(this), 32));
        arrayList.add(new ActionItem("//home/recent_watched1", Integer.valueOf(R.drawable.md), R.string.kz, false, null, null, null, 64));
        arrayList.add(new ActionItem("//tutor/subscribe_invitation", Integer.valueOf(R.drawable.c9), R.string.v7, true, null, null, null, 64));
        arrayList.add(new ActionItem("//profile/settings", Integer.valueOf(R.drawable.mb), R.string.vl, false, null, null, null, 64));
        this.sourceList.postValue(arrayList);
        updateUserInfo();
        refreshNewMsgFlag();
        // Registers this as observer so the ON_RESUME method below refreshes the badge on every
        // resume.
        owner.getLifecycle().addObserver(this);
    }

    /**
     * Token events refresh header and badge, while Tag events refresh only the header. Both run on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAccountEvent(Token token) {
        updateUserInfo();
        refreshNewMsgFlag();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAccountEvent(Tag tag) {
        updateUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onReddotEvent(DefaultArgsHolder defaultArgsHolder) {
        refreshNewMsgFlag();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onResume() {
        refreshNewMsgFlag();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUserDataChanged(UserDataChangedEvent placeholder) {
        updateUserInfo();
        refreshCoins();
    }

    /**
     * Registers with EventBus at construction; onCleared is the only place that unregisters.
     */
    public ProfileViewModel() {
        EventBus.getDefault().register(this);
    }
}
