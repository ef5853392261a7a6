package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$PDF;

import app.sdk.rpc.proto.ProtoField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class PB_PDF$GetPopularPDFListResp implements Serializable {
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
	public List<Model_PDF$PDF> pdfList;

	/**
	 * Holds boxed Integers; unboxing a null element into an int throws NullPointerException.
	 */
	@ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
	public List<Integer> subjectList;

	@ProtoField(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public PB_PDF$GetPopularPDFListResp() {
	}
}
