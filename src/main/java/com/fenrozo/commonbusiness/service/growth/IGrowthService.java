/*
 * Contract for install growth: first-install and referrer state, deferred deep link handling, the
 * install invite code, deep link lookup, and AppsFlyer setup and event tracking.
 */
package com.fenrozo.commonbusiness.service.growth;

import app.base.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

public interface IGrowthService {
    /**
     * 是否第一次安装
     */
    boolean isFirstInstall();

    /**
     * 检查延迟深度链接并打开
     */
    boolean checkAndShowDeferredDeepLink();

    /**
     * 初始化AppsFlyer
     */
    void initAppsFlyer(BaseApplication context);

    /**
     * 获取install期间的邀请码
     */
    String getInstallInviteCode();

    /**
     * Referrer是否初始化
     */
    boolean isInstallReferrerInit();

    /**
     * 发送af事件打点
     */
    void trackAFEvent(String eventName, JSONObject eventValue) throws JSONException;

    /**
     * Returns the link as a string; GrowthServiceNoop returns null here, so callers must check.
     */
    String getDeepLink();
}
