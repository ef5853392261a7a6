/*
 * Stroke element whose position is a String rather than a Point, paired with a LineConfig of
 * colour and width.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

// 涂抹框框
public final class PB_Stroke$Graffiti implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public String position;

	@e(id = 2)
	public PB_Stroke$LineConfig cnf;

	public PB_Stroke$Graffiti() {
	}
}
