/*
 * Rotates by a double angle, with an RGBA fillColor that Gson names fill_color in JSON instead of
 * fillColor.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 对原作的操作：旋转
public final class PB_Stroke$BgSrcRotate implements Serializable {
	public static final long serialVersionUID = 0L;

	/**
	 * 	角度
	 */
	@e(id = 1)
	public double angle;

	/**
	 * 	用于填充旋转后的空白像素
	 */
	@e(id = 2)
	@SerializedName("fill_color")
	public PB_Stroke$RGBA fillColor;

	public PB_Stroke$BgSrcRotate() {
	}
}
