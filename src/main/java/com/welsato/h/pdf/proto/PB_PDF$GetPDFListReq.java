package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_PDF$GetPDFListReq implements Serializable {
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1)
	public long groupId;

	@ProtoField(id = 2)
	public PB_PDF$PagingInfo pagingInfo;

	@ProtoField(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	/**
	 * Leaves groupId at 0 and pagingInfo and baseReq null until the caller sets them.
	 */
	public PB_PDF$GetPDFListReq() {
	}
}
