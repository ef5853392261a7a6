package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_Stroke$RGBA implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Each channel is an int; nothing here clamps it to a range.
	 */
	@ProtoField(id = 1)
	public int red;

	@ProtoField(id = 2)
	public int green;

	@ProtoField(id = 3)
	public int blue;

	@ProtoField(id = 4)
	public int alpha;

	public PB_Stroke$RGBA() {
	}
}
