/*
 * Groups an ImageSize, a Point startPos and an RGBA bgColor, all nested messages; BgSrcOps holds
 * one of these.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

// 对背景的操作
public final class PB_Stroke$BgCanvas implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public PB_Stroke$ImageSize bgSize;

	@e(id = 2)
	public PB_Stroke$Point startPos;

	@e(id = 3)
	public PB_Stroke$RGBA bgColor;

	public PB_Stroke$BgCanvas() {
	}
}
