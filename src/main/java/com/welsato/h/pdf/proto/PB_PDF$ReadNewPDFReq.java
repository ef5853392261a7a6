/*
 * Request carrying one long pdfId and the common BaseReq; ReadNewPDFResp, which holds only
 * BaseResp, is the matching reply type.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 标记已读状态
public final class PB_PDF$ReadNewPDFReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 	pdf id
	 */
	@e(id = 1)
	public long pdfId;

	/**
	 * Gson key BaseReq.
	 */
	@e(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	public PB_PDF$ReadNewPDFReq() {
	}
}
