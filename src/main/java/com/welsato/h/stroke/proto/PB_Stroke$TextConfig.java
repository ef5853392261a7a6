/*
 * Styling for a Text element: RGBA colour, String font, double size and spacing, an RGBA box
 * background, int paddings and a double rotation in degrees.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;

public final class PB_Stroke$TextConfig implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1)
	public PB_Stroke$RGBA color;

	@e(id = 2)
	public String font;

	/**
	 * Double, so fractional sizes are allowed.
	 */
	@e(id = 3)
	public double fontSize;

	/**
	 * 	字符间距
	 */
	@e(id = 4)
	public double fontSpace;

	/**
	 * 	文本框背景色
	 */
	@e(id = 5)
	public PB_Stroke$RGBA boxBgColor;

	/**
	 * 	文本框内部左右padding
	 */
	@e(id = 6)
	public int paddingLeftRight;

	/**
	 * 	文本框内部上下padding
	 */
	@e(id = 7)
	public int paddingTopBottom;

	/**
	 * 	文本的旋转角度
	 */
	@e(id = 8)
	public double degrees;

	public PB_Stroke$TextConfig() {
	}
}
