/*
 * Holds six repeated lists of edit elements: background ops, graffiti, patch images, rectangles,
 * templates and texts.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

public final class PB_Stroke$StrokeInfo implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1, tag = e.a.REPEATED)
	public List<PB_Stroke$BgSrcOps> bgSrcOps;

	@e(id = 2, tag = e.a.REPEATED)
	public List<PB_Stroke$Graffiti> graffiti;

	@e(id = 3, tag = e.a.REPEATED)
	public List<PB_Stroke$PatchImg> patchImg;

	@e(id = 4, tag = e.a.REPEATED)
	public List<PB_Stroke$Rectangle> rectangle;

	/**
	 * Declared before text yet tagged id 6, while text is id 5; keep each id as it is when moving
	 * fields.
	 */
	@e(id = 6, tag = e.a.REPEATED)
	public List<PB_Stroke$Template> template;

	@e(id = 5, tag = e.a.REPEATED)
	public List<PB_Stroke$Text> text;

	public PB_Stroke$StrokeInfo() {
	}
}
