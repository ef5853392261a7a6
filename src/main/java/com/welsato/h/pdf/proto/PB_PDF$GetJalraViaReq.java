package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 获取PDF分组信息
public final class PB_PDF$GetJalraViaReq implements Serializable {
	/**
	 * Changing this value makes Java serialization reject instances written with the old one.
	 */
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1)
	public int board;

	@ProtoField(id = 2)
	public int stuGrade;

	@ProtoField(id = 3)
	public int subject;

	@ProtoField(id = 4)
	public PB_PDF$PagingInfo pagingInfo;

	@ProtoField(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	public PB_PDF$GetJalraViaReq() {
	}
}
