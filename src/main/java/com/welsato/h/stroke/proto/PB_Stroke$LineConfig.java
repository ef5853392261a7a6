/*
 * Line style of an RGBA colour and a double width, shared by Graffiti and Rectangle.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Stroke$LineConfig implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public PB_Stroke$RGBA color;

	@e(id = 2)
	public double width;

	public PB_Stroke$LineConfig() {
	}
}
