package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;
import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_PDF$GetPDFListResp implements Serializable {
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
	public List<Model_PDF$PDF> pdfList;

	@ProtoField(id = 2)
	public Model_PDF$JalraVia jalraVia;

	@ProtoField(id = 3)
	public boolean hasMore;

	/**
	 * A long, like PagingInfo.offset, so it can be copied into the next request's paging info
	 * without narrowing.
	 */
	@ProtoField(id = 4)
	public long offset;

	@ProtoField(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public PB_PDF$GetPDFListResp() {
	}
}
