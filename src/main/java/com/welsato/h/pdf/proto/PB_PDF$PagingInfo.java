package com.welsato.h.pdf.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Used as the paging argument in both GetJalraViaReq and GetPDFListReq.
 */
public final class PB_PDF$PagingInfo implements Serializable {
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1)
	public long offset;

	@ProtoField(id = 2)
	public long pageCount;

	@ProtoField(id = 3)
	public long lastTime;

	/**
	 * 	最后一个分组类型
	 */
	@ProtoField(id = 4)
	public int lastGroupType;

	public PB_PDF$PagingInfo() {
	}
}
