/*
 * Double x and y coordinate pair, used for positions and crop corners across these stroke
 * messages.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Stroke$Point implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public double x;

	@e(id = 2)
	public double y;

	public PB_Stroke$Point() {
	}
}
