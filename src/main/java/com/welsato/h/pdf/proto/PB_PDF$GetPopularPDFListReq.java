/*
 * Request for a popular PDF list, sized by an int count and sent with the common BaseReq.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 获取热门推荐PDF
public final class PB_PDF$GetPopularPDFListReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 	返回个数
	 */
	@e(id = 1)
	public int count;

	/**
	 * Gson stores this under the JSON key BaseReq.
	 */
	@e(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	public PB_PDF$GetPopularPDFListReq() {
	}
}
