/*
 * Supplies the inputs a cover upload draws on: the host FragmentActivity, a TrackHandler, the
 * SubmitUserBookReportReq request and an UploadCoverListener for completion.
 */
package com.fenrozo.commonbusiness.service.solution.cover;

import androidx.fragment.app.FragmentActivity;

import com.welsato.h.homework.proto.PB_Homework$SubmitUserBookReportReq;

import tracking.page.TrackHandler;

public interface IUploadDataProvider {

    public FragmentActivity getActivity();

    public TrackHandler getNextHandler();

    public PB_Homework$SubmitUserBookReportReq getSubmitUserBookReportReq();

    public UploadCoverListener getListener();

}
