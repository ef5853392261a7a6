/*
 * Template picked by a String name, placed at a Point position with an ImageSize resize.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

// 模板
public final class PB_Stroke$Template implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public String name;

	@e(id = 2)
	public PB_Stroke$Point position;

	@e(id = 3)
	public PB_Stroke$ImageSize resize;

	public PB_Stroke$Template() {
	}
}
