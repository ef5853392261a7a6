package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

// 模板
public final class PB_Stroke$Template implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * Referenced by name only; no image data is held here.
	 */
	@ProtoField(id = 1)
	public String name;

	@ProtoField(id = 2)
	public PB_Stroke$Point position;

	@ProtoField(id = 3)
	public PB_Stroke$ImageSize resize;

	public PB_Stroke$Template() {
	}
}
