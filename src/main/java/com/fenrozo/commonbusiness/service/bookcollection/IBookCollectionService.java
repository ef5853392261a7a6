/*
 * Contract for book upload, book scanning and publisher choice, each started from an Activity;
 * choices and scan results come back through Kotlin two-argument callbacks, not return values.
 */
package com.fenrozo.commonbusiness.service.bookcollection;

import android.app.Activity;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import app.scan.ScanResultEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface IBookCollectionService {
    void uploadBook(Activity activity);

    void scanBook(Activity activity, Function2<? super ScanResultEvent, ? super String, Unit> callBack);

    void choosePublisher(Activity activity, Function2<? super PB_Demand$OptionDetail, ? super Boolean, Unit> callback);

    /**
     * General scan entry point with flags for camera source and artifact need plus scene and tag
     * strings; the callback receives the scan event and a string.
     */
    void scan(Activity activity, boolean fromCamera, boolean needArtifact,
              String scene, String scanTag, Function2<? super ScanResultEvent, ? super String, Unit> resultCallback);
}
