package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_Stroke$Point implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Doubles, while ImageSize uses ints; convert before mixing them.
	 */
	@ProtoField(id = 1)
	public double x;

	@ProtoField(id = 2)
	public double y;

	public PB_Stroke$Point() {
	}
}
