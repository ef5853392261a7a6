package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_Stroke$ImageSize implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Plain ints; nothing here rejects zero or negative sizes.
	 */
	@ProtoField(id = 1)
	public int width;

	@ProtoField(id = 2)
	public int height;

	public PB_Stroke$ImageSize() {
	}
}
