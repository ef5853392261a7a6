/*
 * Response carrying a list of PDF models and a separate list of subject values, next to the common
 * BaseResp envelope.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_PDF$GetPopularPDFListResp implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1, tag = e.a.REPEATED)
	public List<Model_PDF$PDF> pdfList;

	/**
	 * Holds boxed Integer elements, since a generic List cannot hold int.
	 */
	@e(id = 2, tag = e.a.REPEATED)
	public List<Integer> subjectList;

	@e(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public PB_PDF$GetPopularPDFListResp() {
	}
}
