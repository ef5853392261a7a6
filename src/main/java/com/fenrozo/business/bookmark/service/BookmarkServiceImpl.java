/*
 * Adds or removes a saved solution, running the task at once when the user is logged in and
 * online. A logged-out call parks the task with a fresh random request id and starts login with
 * that id. The instance listens on the default EventBus, and a main-thread Token event carrying
 * the same id runs the parked task. Only one task is parked at a time, and any Token event clears
 * it whether or not it matched.
 */
package com.fenrozo.business.bookmark.service;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.bookmark.IBookmarkService;

import java.lang.ref.WeakReference;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import f.a.b.j.model.Token;
import app.bookmark.service.AddBookmarkTask;
import app.bookmark.service.RemoveBookmarkTask;
import app.bookmark.ui.BookmarkFragment;
import bookmark.list.BookmarkListFragment;
import app.base.BaseApplication;
import app.toast.ToastUtils;
import tracking.report.EventReporter;
import tracking.page.TrackEvent;
import tracking.page.TrackHandler;
import app.util.NetworkUtils;
import app.service.registry.ServiceRegistry;

public final class BookmarkServiceImpl implements IBookmarkService {
  /**
   * A second logged-out call replaces this task, so only the latest request runs once login
   * completes.
   */
  public Runnable pendingAction;
  public String pendingRequestId;

  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onLoginEvent(Token event) {
    String requestId = event.value;
    String matchedId;
    if (requestId != null ? Intrinsics.areEqual(requestId, this.pendingRequestId) : false) {
      matchedId = requestId;
    } else {
      matchedId = null;
    }

    // only the login started by this service runs the pending action
    if (matchedId != null) {
      Runnable action = this.pendingAction;
      if (action != null) {
        action.run();
      }
    }

    // Cleared on every Token event, so a login that finished with a different or null id drops the
    // parked task rather than keeping it for a later login.
    this.pendingAction = null;
    this.pendingRequestId = null;
  }

  public BookmarkServiceImpl() {
    // Registering in the constructor lets onLoginEvent receive Token events from the moment the
    // service exists, before any login is started.
    EventBus.getDefault().register(this);
  }

  @Override
  public void collectSolution(long solutionId, int questionType, int source, int action, Object student, JSONObject record, TrackHandler trackHandler) {
    // The handler goes in a WeakReference, so a parked task does not by itself keep the caller's
    // tracker reachable while login is pending.
    this.runWhenLoggedIn((Runnable)(new AddBookmarkTask(solutionId, questionType, source, action, student, record, new WeakReference<>(trackHandler))), trackHandler);
  }

  @Override
  public void unCollectSolution(long solutionId, int questionType, int source, int action, Object student, JSONObject record, TrackHandler trackHandler) {
    this.runWhenLoggedIn((Runnable)(new RemoveBookmarkTask(solutionId, questionType, source, action, student, record, new WeakReference<>(trackHandler))), trackHandler);
  }

  @Override
  public Fragment getBookmarkFragment() {
    return (Fragment)(new BookmarkFragment());
  }

  @Override
  public Fragment getBookmarkListFragment() {
    return new BookmarkListFragment();
  }

  public final void runWhenLoggedIn(Runnable action, TrackHandler trackHandler) {
    boolean authed = ServiceRegistry.getService(ILoginService.class).isLogin(BaseApplication.Companion.getInstance());
    if (!authed) {
      this.pendingAction = action;
      this.pendingRequestId = UUID.randomUUID().toString();
      ILoginService loginService = ServiceRegistry.getService(ILoginService.class);
      BaseApplication appInfo = BaseApplication.Companion.getInstance();
      String requestId = this.pendingRequestId;
      if (requestId != null) {
        loginService.login(appInfo, requestId);
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    } else if (!NetworkUtils.isNetworkConnected(BaseApplication.Companion.getInstance())) {
      ToastUtils toastUtils = ToastUtils.instance;
      BaseApplication appInfo = BaseApplication.Companion.getInstance();

      toastUtils.show(appInfo, BaseApplication.Companion.getInstance().getString(R.string.a_m), 0);
      if (trackHandler != null) {
        TrackEvent trackEvent = TrackEvent.create("network_fail");
        EventReporter.report(trackHandler, trackEvent);
      }
    } else {
      action.run();
    }
  }

}
