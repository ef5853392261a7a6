/*
 * Bundles one BgCanvas, one BgSrcCrop and one BgSrcRotate; StrokeInfo keeps a list of these
 * bundles.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Stroke$BgSrcOps implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public PB_Stroke$BgCanvas bgCanvas;

	@e(id = 2)
	public PB_Stroke$BgSrcCrop bgSrcCrop;

	@e(id = 3)
	public PB_Stroke$BgSrcRotate bgSrcRotate;

	public PB_Stroke$BgSrcOps() {
	}
}
