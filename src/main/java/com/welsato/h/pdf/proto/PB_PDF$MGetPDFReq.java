/*
 * Batch request naming several PDFs by Long id in one call; MGetPDFResp answers with a map keyed
 * by Long.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// 获取多个PDF
public final class PB_PDF$MGetPDFReq implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Nothing here removes duplicate ids.
	 */
	@e(id = 1, tag = e.a.REPEATED)
	public List<Long> pdfIds;

	@e(id = 255)
	@SerializedName("BaseReq")
	public PB_Base$BaseReq baseReq;

	public PB_PDF$MGetPDFReq() {
	}
}
