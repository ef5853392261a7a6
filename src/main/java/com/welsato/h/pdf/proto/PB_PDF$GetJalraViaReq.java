/*
 * Request message carrying int board, stuGrade and subject filters plus a PagingInfo, with the
 * common BaseReq envelope at id 255.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 获取PDF分组信息
public final class PB_PDF$GetJalraViaReq implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public int board;

	@e(id = 2)
	public int stuGrade;

	@e(id = 3)
	public int subject;

	@e(id = 4)
	public PB_PDF$PagingInfo pagingInfo;

	/**
	 * Gson reads and writes this field under the JSON key BaseReq.
	 */
	@e(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	public PB_PDF$GetJalraViaReq() {
	}
}
