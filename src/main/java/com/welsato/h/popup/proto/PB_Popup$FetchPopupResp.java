/*
 * Response holding one ClientPopupInfo, a single field rather than a list, next to the common
 * BaseResp envelope.
 */
package com.welsato.h.popup.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_popup.proto.Model_Popup$ClientPopupInfo;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_Popup$FetchPopupResp implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public Model_Popup$ClientPopupInfo popupInfo;

	@e(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	/**
	 * Gson can build instances through this no-arg constructor.
	 */
	public PB_Popup$FetchPopupResp() {
	}
}
