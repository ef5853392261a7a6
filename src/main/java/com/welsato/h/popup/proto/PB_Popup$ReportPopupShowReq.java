/*
 * Request carrying one String reportInfo, whose format nothing here checks, plus the common
 * BaseReq under the Gson key BaseReq.
 */
package com.welsato.h.popup.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Popup$ReportPopupShowReq implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public String reportInfo;

	@e(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	public PB_Popup$ReportPopupShowReq() {
	}
}
