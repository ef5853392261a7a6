/*
 * Pairs a Point position with a double degrees value; PatchImg nests one of these.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

// 旋转Rotation
public final class PB_Stroke$Rotation implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public PB_Stroke$Point position;

	/**
	 * 	旋转角度
	 */
	@e(id = 2)
	public double degrees;

	public PB_Stroke$Rotation() {
	}
}
