package com.welsato.h.pdf.proto;

import f.b.e0.p.e;

import java.io.Serializable;

/**
 * Used as the paging argument in both GetJalraViaReq and GetPDFListReq.
 */
public final class PB_PDF$PagingInfo implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public long offset;

	@e(id = 2)
	public long pageCount;

	@e(id = 3)
	public long lastTime;

	/**
	 * 	最后一个分组类型
	 */
	@e(id = 4)
	public int lastGroupType;

	public PB_PDF$PagingInfo() {
	}
}
