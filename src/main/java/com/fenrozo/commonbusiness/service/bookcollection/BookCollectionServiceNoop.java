package com.fenrozo.commonbusiness.service.bookcollection;

import android.app.Activity;

import com.welsato.h.demand.proto.PB_Demand;

import app.scan.ScanResultEvent;

import l2.o;
import l2.v.b.p;

/**
 * All four methods are empty and never invoke their callbacks, so a caller waiting for a result
 * gets none.
 */
public final class BookCollectionServiceNoop implements IBookCollectionService {
    @Override
    public void choosePublisher(Activity activity, p<? super PB_Demand.OptionDetail, ? super Boolean, o> callback) {
    }

    @Override
    public void scan(Activity activity, boolean fromCamera, boolean needArtifact, String scene, String scanTag, p<? super ScanResultEvent, ? super String, o> callback) {
    }

    @Override
    public void scanBook(Activity activity, p<? super ScanResultEvent, ? super String, o> callBack) {

    }

    @Override
    public void uploadBook(Activity activity) {
    }
}
