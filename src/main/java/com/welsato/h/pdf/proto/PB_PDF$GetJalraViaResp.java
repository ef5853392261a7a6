package com.welsato.h.pdf.proto;

import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a flat jalraVia list and also groupInfo entries, each of which holds its own group list
 * and hasMore flag.
 */
public final class PB_PDF$GetJalraViaResp implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1, tag = e.a.REPEATED)
	public List<Model_PDF$JalraVia> jalraVia;

	@e(id = 2)
	public boolean hasMore;

	@e(id = 3, tag = e.a.REPEATED)
	public List<PB_PDF$GroupInfo> groupInfo;

	@e(id = 255)
	@SerializedName("BaseResp")
	public PB_Base$BaseResp baseResp;

	public PB_PDF$GetJalraViaResp() {
	}
}
