package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

public final class PB_Stroke$PatchImg implements Serializable {
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1)
	public String imgUrl;

	@ProtoField(id = 2)
	public PB_Stroke$Point position;

	@ProtoField(id = 3)
	public PB_Stroke$ImageSize resize;

	/**
	 * Holds its own position, separate from the patch's position field above.
	 */
	@ProtoField(id = 4)
	public PB_Stroke$Rotation rotation;

	public PB_Stroke$PatchImg() {
	}
}
