/*
 * Image given by a URL string, with a Point position, an ImageSize resize and a Rotation, each its
 * own nested message.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Stroke$PatchImg implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public String imgUrl;

	@e(id = 2)
	public PB_Stroke$Point position;

	@e(id = 3)
	public PB_Stroke$ImageSize resize;

	@e(id = 4)
	public PB_Stroke$Rotation rotation;

	public PB_Stroke$PatchImg() {
	}
}
