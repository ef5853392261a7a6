package com.welsato.h.pdf.proto;

import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class PB_PDF$GroupInfo implements Serializable {
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1)
	public int type;

	@ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
	public List<Model_PDF$JalraVia> jalraVia;

	@ProtoField(id = 3)
	public boolean hasMore;

	/**
	 * Stored separately from type; nothing in this class keeps the two consistent.
	 */
	@ProtoField(id = 4)
	public String typeString;

	public PB_PDF$GroupInfo() {
	}
}
