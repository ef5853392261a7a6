package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

// 对背景的操作
public final class PB_Stroke$BgCanvas implements Serializable {
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1)
	public PB_Stroke$ImageSize bgSize;

	@ProtoField(id = 2)
	public PB_Stroke$Point startPos;

	@ProtoField(id = 3)
	public PB_Stroke$RGBA bgColor;

	/**
	 * bgSize, startPos and bgColor all start null until a caller assigns them.
	 */
	public PB_Stroke$BgCanvas() {
	}
}
