/*
 * Carries an int activity code and a date as a String with a PB_Base$BaseReq; the date's format is
 * not checked here.
 */
package com.welsato.h.activity_in.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Activity_In$UserSigninReq implements Serializable {
    public static final long serialVersionUID = 0;
    @e(id = 1)
    public int activityCode;
    @e(id = 255)
    @SerializedName("BaseReq")
    public PB_Base$BaseReq baseReq;
    @e(id = 2)
    public String date;
}
