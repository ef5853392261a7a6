/*
 * One group of JalraVia entries, tagged by both an int type and a String typeString, with its own
 * hasMore flag; GetJalraViaResp holds a list of these.
 */
package com.welsato.h.pdf.proto;

import com.welsato.h.model_pdf.proto.Model_PDF$JalraVia;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class PB_PDF$GroupInfo implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public int type;

	@e(id = 2, tag = e.a.REPEATED)
	public List<Model_PDF$JalraVia> jalraVia;

	@e(id = 3)
	public boolean hasMore;

	@e(id = 4)
	public String typeString;

	public PB_PDF$GroupInfo() {
	}
}
