/*
 * Registers the app's Retrofit interceptors, adding BoeUrlInterceptor only for debug or
 * performance builds. The build kind comes from a channel value in the app's metadata. It is
 * cached in static ChannelConfig flags, each guarded by its own checked flag. The four other
 * interceptors are added for every build, after the conditional one.
 */
package com.fenrozo.business.main.init;

import app.base.page.ChannelConfig;
import tracking.page.BoeUrlInterceptor;
import app.integration.DebugHeaderInterceptor;
import app.integration.ServerTimeInterceptor;
import app.integration.Wait4DidInterceptor;
import app.common.result.JsonUtils;
import app.base.BaseApplication;
import app.util.MetaDataReader;
import com.bytedance.retrofit2.RetrofitUtils;
import com.outline.text.builder.LogBuilder;
import app.trace.net.http.intercept.NetworkTraceInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NetworkInterceptorInitAction extends Lambda implements Function0 {
    public static final NetworkInterceptorInitAction INSTANCE = new NetworkInterceptorInitAction();

    @Override
    public Object invoke() {
        // Starts false, so debug builds, which skip the performance branch, keep
        // BoeUrlInterceptor.
        boolean disableBoeUrlNeeded = false;
        BaseApplication context = BaseApplication.Companion.getInstance();

        //判断是否是debug包
        if (!ChannelConfig.debugChecked) {
            // The result is cached in static ChannelConfig flags, so each check reads the metadata
            // at most once.
            Object channel = MetaDataReader.from(context).get("meta_umeng_channel");
            // A channel of local_test or automation marks a debug build. For example, automation
            // sets debugEnabled true, the performance branch is skipped, and BoeUrlInterceptor is
            // added.
            ChannelConfig.debugEnabled = Intrinsics.areEqual("local_test", channel) || Intrinsics.areEqual("automation", channel);
            ChannelConfig.debugChecked = true;
        }
        LogBuilder.appendAndLog(LogBuilder.begin("isDebugEnable: "), ChannelConfig.debugEnabled, "ChannelUtil");

        if (!ChannelConfig.debugEnabled) {
            //判断是否是performance包
            if (!ChannelConfig.performanceChecked) {
                // Reached only for non-debug builds, so performanceChecked can stay false in a
                // debug process. The value performance keeps disableBoeUrlNeeded false, and any
                // other channel sets it true, so the interceptor is skipped.
                ChannelConfig.performanceEnabled = Intrinsics.areEqual("performance", MetaDataReader.from(context).get("meta_umeng_channel"));
                ChannelConfig.performanceChecked = true;
            }
            if (!ChannelConfig.performanceEnabled) {
                disableBoeUrlNeeded = true;
            }
        }

        //只有debug包和performance包添加boe拦截器
        if (!disableBoeUrlNeeded){
            RetrofitUtils.addInterceptor(new BoeUrlInterceptor());
        }

        //所有包都要加载的
        RetrofitUtils.addInterceptor(new Wait4DidInterceptor());
        RetrofitUtils.addInterceptor(new DebugHeaderInterceptor());
        RetrofitUtils.addInterceptor(new NetworkTraceInterceptor());
        RetrofitUtils.addInterceptor(new ServerTimeInterceptor());
        // called only for its side effects; the result is ignored
        JsonUtils.toJson((Object) null);
        return Unit.INSTANCE;
    }

    public NetworkInterceptorInitAction() {
        super(0);
    }
}
