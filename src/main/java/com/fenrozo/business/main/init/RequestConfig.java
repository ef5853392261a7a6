/*
 * Fetches server settings in the main process only. It builds a GetSSConfigReq that asks for level
 * and UGC filter config, sends it through the generated service's RxJava call, and subscribes
 * ConfigSuccessHandler and ConfigErrorHandler. Any throw while building or subscribing is caught
 * and passed to ensureNotReachHere along with the process name.
 */
package com.fenrozo.business.main.init;

import com.welsato.h.service.proto.Pb_In_Service;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$GetSSConfigReq;

import app.base.BaseApplication;
import app.config.ConfigErrorHandler;
import app.config.ConfigSuccessHandler;
import app.util3.CommonUtils;

import com.outline.text.builder.LogBuilder;
import tracking.report.EventReporter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestConfig extends Lambda implements Function0 {
    public static final RequestConfig INSTANCE = new RequestConfig();

    public RequestConfig() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            if (CommonUtils.isMainProcess(BaseApplication.Companion.getInstance())) {
                PB_SS_Settings$GetSSConfigReq req = new PB_SS_Settings$GetSSConfigReq();
                req.needLevelConf = true;
                req.needUgcFilterConf = true;
                // Errors from the request itself go to ConfigErrorHandler; the catch below only
                // sees exceptions thrown while the call is being set up.
                EventReporter.toObservable(Pb_In_Service.getSSConfigRxJava(req)).subscribe(ConfigSuccessHandler.INSTANCE, ConfigErrorHandler.INSTANCE);
            }
        } catch (Throwable th) {
            CommonUtils.ensureNotReachHere(th, LogBuilder.newBuilder("request config error. process=").append(CommonUtils.getProcessName(BaseApplication.Companion.getInstance())).toString());
        }
        return Unit.INSTANCE;
    }
}
