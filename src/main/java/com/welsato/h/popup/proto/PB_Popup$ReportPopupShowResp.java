/*
 * Reply type with no payload: only the BaseResp envelope, written under the Gson key BaseResp.
 */
package com.welsato.h.popup.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Popup$ReportPopupShowResp implements Serializable {
	/**
	 * Fixed at 0; changing it breaks Java deserialization of instances serialized before the
	 * change.
	 */
	public static final long serialVersionUID = 0L;

	@e(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public PB_Popup$ReportPopupShowResp() {
	}
}
