/*
 * Int width and height pair, reused by BgCanvas, PatchImg and Template; no bound is enforced.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Stroke$ImageSize implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public int width;

	@e(id = 2)
	public int height;

	public PB_Stroke$ImageSize() {
	}
}
