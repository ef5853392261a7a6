/*
 * Request for one group's PDF list, picked by a long groupId and paged with the same PagingInfo
 * type that GetJalraViaReq uses.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class PB_PDF$GetPDFListReq implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public long groupId;

	@e(id = 2)
	public PB_PDF$PagingInfo pagingInfo;

	@e(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	public PB_PDF$GetPDFListReq() {
	}
}
