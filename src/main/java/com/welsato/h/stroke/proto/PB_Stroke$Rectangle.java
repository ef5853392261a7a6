/*
 * Box given by two Points and a LineConfig; nothing here orders startPos and destPos, so either
 * may be the larger corner.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

// 矩形
public final class PB_Stroke$Rectangle implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 	框起始点
	 */
	@e(id = 1)
	public PB_Stroke$Point startPos;

	/**
	 * 	目标点
	 */
	@e(id = 2)
	public PB_Stroke$Point destPos;

	@e(id = 3)
	public PB_Stroke$LineConfig cnf;

	public PB_Stroke$Rectangle() {
	}
}
