package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;

// 矩形
public final class PB_Stroke$Rectangle implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 	框起始点
	 */
	@ProtoField(id = 1)
	public PB_Stroke$Point startPos;

	/**
	 * 	目标点
	 */
	@ProtoField(id = 2)
	public PB_Stroke$Point destPos;

	/**
	 * Starts null; line colour and width come from this LineConfig.
	 */
	@ProtoField(id = 3)
	public PB_Stroke$LineConfig cnf;

	public PB_Stroke$Rectangle() {
	}
}
