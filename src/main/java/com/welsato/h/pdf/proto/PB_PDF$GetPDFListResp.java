/*
 * Response pairing a list of PDF models with a single JalraVia, a hasMore flag and a long offset,
 * plus BaseResp under the Gson key BaseResp.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;
import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_PDF$GetPDFListResp implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1, tag = e.a.REPEATED)
	public List<Model_PDF$PDF> pdfList;

	@e(id = 2)
	public Model_PDF$JalraVia jalraVia;

	@e(id = 3)
	public boolean hasMore;

	/**
	 * Same long type as the offset in PagingInfo.
	 */
	@e(id = 4)
	public long offset;

	@e(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public PB_PDF$GetPDFListResp() {
	}
}
