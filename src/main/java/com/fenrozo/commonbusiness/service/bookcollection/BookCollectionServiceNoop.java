/*
 * Book collection service whose four entry points return at once: they start no activity, read no
 * arguments and never invoke any callback.
 */
package com.fenrozo.commonbusiness.service.bookcollection;

import android.app.Activity;

import com.welsato.h.demand.proto.PB_Demand$OptionDetail;

import app.scan.ScanResultEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookCollectionServiceNoop implements IBookCollectionService {
    @Override
    public void choosePublisher(Activity activity, Function2<? super PB_Demand$OptionDetail, ? super Boolean, Unit> callback) {
    }

    @Override
    public void scan(Activity activity, boolean fromCamera, boolean needArtifact, String scene, String scanTag, Function2<? super ScanResultEvent, ? super String, Unit> callback) {
    }

    @Override
    public void scanBook(Activity activity, Function2<? super ScanResultEvent, ? super String, Unit> callBack) {

    }

    @Override
    public void uploadBook(Activity activity) {
    }
}
