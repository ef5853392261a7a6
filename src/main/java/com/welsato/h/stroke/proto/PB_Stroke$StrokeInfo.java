package com.welsato.h.stroke.proto;

import app.sdk.rpc.proto.ProtoField;

import java.io.Serializable;
import java.util.List;

public final class PB_Stroke$StrokeInfo implements Serializable {
	public static final long serialVersionUID = 0L;

	@ProtoField(id = 1, tag = ProtoField.Tag.REPEATED)
	public List<PB_Stroke$BgSrcOps> bgSrcOps;

	@ProtoField(id = 2, tag = ProtoField.Tag.REPEATED)
	public List<PB_Stroke$Graffiti> graffiti;

	@ProtoField(id = 3, tag = ProtoField.Tag.REPEATED)
	public List<PB_Stroke$PatchImg> patchImg;

	@ProtoField(id = 4, tag = ProtoField.Tag.REPEATED)
	public List<PB_Stroke$Rectangle> rectangle;

	/**
	 * Declared before text although its id is 6 and text's is 5; the source order does not follow
	 * the ids.
	 */
	@ProtoField(id = 6, tag = ProtoField.Tag.REPEATED)
	public List<PB_Stroke$Template> template;

	@ProtoField(id = 5, tag = ProtoField.Tag.REPEATED)
	public List<PB_Stroke$Text> text;

	public PB_Stroke$StrokeInfo() {
	}
}
