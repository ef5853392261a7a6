/*
 * Fetches startup ad data from the server and caches it in the "default_sp" key-value repo under
 * fixed keys. checkAdResources sends the startup request on the network scheduler and then, on the
 * main thread, writes the popup and the first banner through savePopupInfo and saveBannerInfo.
 * reportPopupShowedAndUpdate reports a shown popup and, once that report succeeds, runs
 * checkAdResources again to refresh the cache. Each request keeps its Disposable in a field, so a
 * new call cancels the previous request of the same kind and onDestroy cancels both.
 */
package com.fenrozo.business.ad;

import android.content.Context;

import com.bytedance.common.utility.Logger;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.model_feed.proto.Model_Feed$ImageUrl;
import com.welsato.h.model_ops.proto.Model_Ops$BannerAd;
import com.welsato.h.model_popup.proto.Model_Popup$ClientPopupInfo;
import com.welsato.h.ops.proto.PB_Ops$InStartupReq;
import com.welsato.h.ops.proto.PB_Ops$InStartupResp;
import com.welsato.h.popup.proto.PB_Popup$ReportPopupShowReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.service.account.IUserService;
import com.fenrozo.commonbusiness.service.ad.IAdService;

import app.user.dao.UserEntity;
import app.base.BaseApplication;
import app.common.result.ExecutorHub;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.dialog.action.PopOperationDialog;
import app.service.registry.ServiceRegistry;
import app.outline.StringBuilders;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class AdServiceImpl implements IAdService {
    /**
     * Each field holds the live subscription of one request kind; it is replaced on every call and
     * disposed before replacement or in onDestroy.
     */
    public Disposable reportDisposable;
    public Disposable startupDisposable;

    /**
     * Only the first banner of the list is kept; a null or empty list stores id 0 and empty
     * strings, which overwrites whatever was cached before.
     */
    public final void saveBannerInfo(List<Model_Ops$BannerAd> list) {
        long bannerId;
        String imageUrl;
        String scheme;
        Model_Ops$BannerAd bannerAd;
        if (list != null && !list.isEmpty()) {
            bannerAd = list.get(0);
        } else {
            bannerAd = null;
        }
        StringBuilder idLog = StringBuilders.create("icon id is ");
        idLog.append(bannerAd != null ? Long.valueOf(bannerAd.bannerId) : null);
        Logger.i("AdManager", idLog.toString());
        if (bannerAd != null) {
            bannerId = bannerAd.bannerId;
        } else {
            bannerId = 0;
        }
        // A missing banner or a null field becomes an empty string, so storeString never receives
        // null here.
        if (bannerAd == null || (imageUrl = bannerAd.imageUrl) == null) {
            imageUrl = "";
        }
        if (bannerAd == null || (scheme = bannerAd.scheme) == null) {
            scheme = "";
        }
        KevaRepo settings = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance().getBaseContext(), "default_sp");
        settings.keva.storeLong("sp_key_icon_id", bannerId);
        settings.keva.storeString("sp_key_icon_img", imageUrl);
        settings.keva.storeString("sp_key_icon_scheme", scheme);
    }

    /**
     * Each missing part (info, image, url, scheme, reportInfo) falls back to 0 or an empty string,
     * so all five popup keys are rewritten on every call, even when info is null.
     */
    public final void savePopupInfo(Model_Popup$ClientPopupInfo info) {
        long popupId;
        String imageUrl;
        String scheme;
        long endTime;
        Model_Feed$ImageUrl image;
        KevaRepo settings = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance().getBaseContext(), "default_sp");
        StringBuilder idLog = StringBuilders.create("popup id is ");
        String reportInfo = null;
        idLog.append(info != null ? Long.valueOf(info.popupId) : null);
        Logger.i("AdManager", idLog.toString());
        if (info != null) {
            popupId = info.popupId;
        } else {
            popupId = 0;
        }
        if (info == null || (image = info.image) == null || (imageUrl = image.url) == null) {
            imageUrl = "";
        }
        if (info == null || (scheme = info.scheme) == null) {
            scheme = "";
        }
        if (info != null) {
            reportInfo = info.reportInfo;
        }
        if (reportInfo == null) {
            reportInfo = "";
        }
        if (info != null) {
            endTime = info.endTime;
        } else {
            endTime = 0;
        }
        settings.keva.storeLong("sp_key_popup_id", popupId);
        settings.keva.storeString("sp_key_popup_img", imageUrl);
        settings.keva.storeString("sp_key_popup_scheme", scheme);
        settings.keva.storeString("sp_key_popup_report", reportInfo);
        settings.keva.storeLong("sp_key_popup_endtime", endTime);
    }

    @Override
    public void checkAdResources() {
        // Cancelling the previous request first means only the latest response writes to the
        // cache.
        Disposable disposable = this.startupDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        PB_Ops$InStartupReq req = new PB_Ops$InStartupReq();
        UserEntity curUser = ServiceRegistry.getService(IUserService.class).getCurrentUser();
        // With no current user, board and gradeId are left unset; a user whose stuBoard is null
        // sends board 0.
        if (curUser != null) {
            int board;
            Integer num = curUser.stuBoard;
            if (num != null) {
                board = num.intValue();
            } else {
                board = 0;
            }
            req.board = board;
            req.gradeId = curUser.getStuClass();
        }
        req.baseReq = new PB_Base$BaseReq();
        // retry(1) resubscribes once after an error, so at most two attempts are made before
        // AdResourceErrorHandler gets the failure; the network call runs on the network scheduler
        // and the result is handled on the main thread.
        this.startupDisposable = Pb_In_Service.clientStartupRxJava(req).retry(1L).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                Disposable disposable = AdServiceImpl.this.startupDisposable;
                // The field holds the subscription of the latest call, and if onDestroy has
                // disposed it the response is dropped instead of being saved.
                if (disposable != null && !disposable.isDisposed()) {
                    // The popup is saved before the banners; both write to the same repo.
                    savePopupInfo(((PB_Ops$InStartupResp) obj).popupInfo);
                    saveBannerInfo(((PB_Ops$InStartupResp) obj).bannerAds);
                }
            }
        }, AdResourceErrorHandler.instance);
    }

    @Override
    public void onDestroy() {
        // The two requests are cancelled independently; a null field means that request was never
        // started.
        Disposable disposable = this.startupDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = this.reportDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void reportPopupShowedAndUpdate(String reportInfo) {
        // A new report cancels any report still pending, so only the last report can trigger a
        // refresh.
        Disposable disposable = this.reportDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        PB_Popup$ReportPopupShowReq req = new PB_Popup$ReportPopupShowReq();
        req.reportInfo = reportInfo;
        this.reportDisposable = Pb_In_Service.reportPopupShowRxJava(req).subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                Disposable disposable = AdServiceImpl.this.reportDisposable;
                // A successful report refreshes the cached ad data by starting a new startup
                // request; failures go to ReportErrorHandler and no refresh follows.
                if (disposable != null && !disposable.isDisposed()) {
                    AdServiceImpl.this.checkAdResources();
                }
            }
        }, ReportErrorHandler.instance);
    }

    @Override
    public void showPopupDialog(Context context, long popupId, String imageUrl, String scheme) {
        // Builds a new dialog from the passed values on every call; no cached repo data is read
        // here.
        new PopOperationDialog(context, popupId, imageUrl, scheme).show();
    }
}
