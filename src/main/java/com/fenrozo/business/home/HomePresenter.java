/*
 * Starts capture-and-submit from the home screen. It tells the CellTracker view that submission is
 * starting, then asks the registered ISubmitService to run capture for a result on the host
 * activity.
 */
package com.fenrozo.business.home;

import androidx.fragment.app.FragmentActivity;

import com.fenrozo.commonbusiness.context.mvp.AbsMvpPresenter;
import com.fenrozo.commonbusiness.service.submit.ISubmitService;

import app.home.recent.CellTracker;
import app.base.page.BaseActivity;
import app.service.registry.ServiceRegistry;

public final class HomePresenter extends AbsMvpPresenter<CellTracker> {
    public final FragmentActivity host;

    public HomePresenter(FragmentActivity fragmentActivity, CellTracker cellTracker) {
        super(cellTracker);
        this.host = fragmentActivity;
    }

    public final void startCapture() {
        // Only a BaseActivity host can start capture; any other FragmentActivity makes the whole
        // call a no-op.
        BaseActivity activity = (BaseActivity) (!(this.host instanceof BaseActivity) ? null : this.host);
        if (activity != null) {
            CellTracker view = getView();
            if (view != null) {
                view.onSubmitCapturing();
            }
            // The track handler is read from getInitialView rather than from getView, whose null
            // case is guarded above.
            ServiceRegistry.getService(ISubmitService.class).startCaptureAndSubmitForResult(activity, getInitialView().getTrackHandler());
        }
    }
}
