/*
 * Contract for debug-time switches and hooks: boolean feature toggles, URLs and headers used for
 * environment selection, and debug screens such as a dev Fragment, a float window and a solution
 * debug Dialog.
 */
package com.fenrozo.commonbusiness.service.debug;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.item.data.SolutionDetail;

import androidx.fragment.app.FragmentActivity;

public interface IDebugService {

    boolean isVideoPreloadEnable();

    boolean isVideoDebugLayerShow();

    /**
     * Typed Object, so the caller must know the concrete layer type to use it.
     */
    Object getDebugVideoLayer();

    void updateUEToolEnable();

    String getWsUrl();

    boolean forceUploadFail();

    boolean forceFirstLaunch();

    boolean isBoeEnabled();

    boolean isUseLocalTime();

    boolean usePPE();

    boolean isChinaTelecom();

    String getBoeHeader();

    void enableInviteCodeDebug();

    void addNewUserModelAccount(Context context);

    String getExtraDebugHeaders();

    void showFloatWindow(FragmentActivity context);

    boolean fileUploadDebugEnable();

    boolean forceLibraryUpdate();
    //h5、webview调试按钮
    boolean h5DebugEnable();

    boolean enableSkipWebViewDomainCheck();

    void initAnyWhereDoor();

    boolean getPageSearchEnable();

    boolean submitDebugEnable();

    Fragment getDevFragment();

    /**
     * May return null, as DebugServiceNoop does, so callers must check before showing the dialog.
     */
    Dialog getSolutionDebugDialog(Context context, SolutionDetail solutionDetail);

}
