package com.fenrozo.commonbusiness.service.bookcollection;

import android.app.Activity;

import com.welsato.h.demand.proto.PB_Demand;

import app.scan.ScanResultEvent;

import l2.o;
import l2.v.b.p;

public interface IBookCollectionService {
    void uploadBook(Activity activity);

    /**
     * Results arrive through the callback as a ScanResultEvent and a String, not as a return
     * value.
     */
    void scanBook(Activity activity, p<? super ScanResultEvent, ? super String, o> callBack);

    void choosePublisher(Activity activity, p<? super PB_Demand.OptionDetail, ? super Boolean, o> callback);

    void scan(Activity activity, boolean fromCamera, boolean needArtifact,
              String scene, String scanTag, p<? super ScanResultEvent, ? super String, o> resultCallback);
}
