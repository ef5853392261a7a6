package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

/**
 * Holds canvas, crop and rotate slots side by side; any may stay null.
 */
public final class PB_Stroke$BgSrcOps implements Serializable {
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1)
	public PB_Stroke$BgCanvas bgCanvas;

	@ProtoField(id = 2)
	public PB_Stroke$BgSrcCrop bgSrcCrop;

	@ProtoField(id = 3)
	public PB_Stroke$BgSrcRotate bgSrcRotate;

	public PB_Stroke$BgSrcOps() {
	}
}
