package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

// 涂抹框框
public final class PB_Stroke$Graffiti implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * A String, not a Point as the other shapes use.
	 */
	@ProtoField(id = 1)
	public String position;

	@ProtoField(id = 2)
	public PB_Stroke$LineConfig cnf;

	public PB_Stroke$Graffiti() {
	}
}
