/*
 * Crop box given by two Points, min and max; nothing here checks that min lies below max.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

// 对原作的操作：裁剪
public final class PB_Stroke$BgSrcCrop implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public PB_Stroke$Point min;

	@e(id = 2)
	public PB_Stroke$Point max;

	public PB_Stroke$BgSrcCrop() {
	}
}
