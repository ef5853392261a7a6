/*
 * Colour as four int channels; no range is enforced, so values outside any channel range pass
 * through unchecked.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Stroke$RGBA implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public int red;

	@e(id = 2)
	public int green;

	@e(id = 3)
	public int blue;

	@e(id = 4)
	public int alpha;

	public PB_Stroke$RGBA() {
	}
}
