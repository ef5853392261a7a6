/*
 * Batch response mapping Long keys to PDF models, matching the Long pdfIds list of MGetPDFReq,
 * plus the common BaseResp.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class PB_PDF$MGetPDFResp implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * A Map rather than a list, so each key appears at most once.
	 */
	@e(id = 1)
	public Map<Long, Model_PDF$PDF> pdfs;

	@e(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public PB_PDF$MGetPDFResp() {
	}
}
