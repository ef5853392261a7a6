package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

// 多行文字
public final class PB_Stroke$Text implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * One String per line of the multi-line text; the list starts null.
	 */
	@ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
	public List<String> content;

	@ProtoField(id = 2)
	public PB_Stroke$Point position;

	@ProtoField(id = 3)
	public PB_Stroke$TextConfig cnf;

	public PB_Stroke$Text() {
	}
}
