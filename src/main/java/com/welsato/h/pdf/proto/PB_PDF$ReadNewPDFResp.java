/*
 * Reply with no payload beyond BaseResp, so its only field is that envelope, written under the
 * Gson key BaseResp.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_PDF$ReadNewPDFResp implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public PB_PDF$ReadNewPDFResp() {
	}
}
