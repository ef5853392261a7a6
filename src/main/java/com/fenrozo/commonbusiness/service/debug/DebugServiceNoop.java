/*
 * Debug settings source that turns almost every switch off, returning false, null, an empty string
 * or a blank Fragment, and does nothing on action calls. Two strings are read through
 * MetaDataReader from the application instance when the object is built, each defaulting to empty:
 * the is_ppe value feeds usePPE, and the boe_env value is returned by getBoeHeader.
 * isInstallReferrerInit-style true values do not appear here; usePPE is the only switch that can
 * be true.
 */
package com.fenrozo.commonbusiness.service.debug;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import app.item.data.SolutionDetail;
import app.base.BaseApplication;
import app.util.MetaDataReader;

import androidx.fragment.app.FragmentActivity;

public final class DebugServiceNoop implements IDebugService {

  /**
   * Read once per instance, so the BaseApplication instance must already exist when this class is
   * constructed.
   */
  public final String ppeFlag = MetaDataReader.from(BaseApplication.Companion.getInstance()).getString("is_ppe", "");

  public final String boeEnv = MetaDataReader.from(BaseApplication.Companion.getInstance()).getString("boe_env", "");

  public boolean isVideoPreloadEnable() {
    return false;
  }

  public boolean isVideoDebugLayerShow() {
    return false;
  }

  public Object getDebugVideoLayer() {
    // Null rather than a layer object, so callers must check before using it.
    return null;
  }

  public void updateUEToolEnable() {
  }

  public String getWsUrl() {
    // Null, unlike getExtraDebugHeaders which returns an empty string.
    return null;
  }

  public boolean forceUploadFail() {
    return false;
  }

  public boolean forceFirstLaunch() {
    return false;
  }

  public boolean isBoeEnabled() {
    return false;
  }

  public boolean isUseLocalTime() {
    return false;
  }

  public boolean usePPE() {
    // An empty flag gives false; otherwise parseBoolean is true only for "true" in any letter
    // case, so "TRUE" gives true while "1" or "yes" give false.
    return (ppeFlag.length() > 0) ? Boolean.parseBoolean(ppeFlag) : false;
  }

  public boolean isChinaTelecom() {
    return false;
  }

  public String getBoeHeader() {
    return boeEnv;
  }

  public void enableInviteCodeDebug() {
  }

  public void addNewUserModelAccount(Context context) {
  }

  public String getExtraDebugHeaders() {
    return "";
  }

  public void showFloatWindow(FragmentActivity context) {
  }

  public boolean fileUploadDebugEnable() {
    return false;
  }

  public boolean forceLibraryUpdate() {
    return false;
  }

  public boolean h5DebugEnable() {
    return false;
  }

  public boolean enableSkipWebViewDomainCheck() {
    return false;
  }

  public void initAnyWhereDoor() {
  }

  public boolean getPageSearchEnable() {
    return false;
  }

  public boolean submitDebugEnable() {
    return false;
  }

  public Fragment getDevFragment() {
    return new Fragment();
  }

  public Dialog getSolutionDebugDialog(Context context, SolutionDetail solutionDetail) {
    // No dialog is built, so callers must handle a null result.
    return null;
  }

}
