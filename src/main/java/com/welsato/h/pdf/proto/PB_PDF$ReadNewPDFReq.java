package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 标记已读状态
public final class PB_PDF$ReadNewPDFReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 	pdf id
	 */
	@ProtoField(id = 1)
	public long pdfId;

	@ProtoField(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * pdfId stays 0 until set; the constructor does no initialisation.
	 */
	public PB_PDF$ReadNewPDFReq() {
	}
}
