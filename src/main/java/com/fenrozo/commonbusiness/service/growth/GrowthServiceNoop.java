/*
 * Growth service that reports no first install and no deferred link, returns null for the invite
 * code and deep link, and does nothing for AppsFlyer setup or events.
 */
package com.fenrozo.commonbusiness.service.growth;

import app.base.BaseApplication;

import org.json.JSONObject;

public final class GrowthServiceNoop implements IGrowthService {
  public boolean isFirstInstall() {
    return false;
  }


  public boolean checkAndShowDeferredDeepLink() {
    return false;
  }

  public void initAppsFlyer(BaseApplication context) {
  }


  public String getInstallInviteCode() {
    return null;
  }


  public boolean isInstallReferrerInit() {
    // True, unlike the other checks, so anything that waits for the referrer to be ready proceeds
    // at once.
    return true;
  }


  public void trackAFEvent(String eventName, JSONObject eventValue) {
  }


  public String getDeepLink() {
    return null;
  }

}
