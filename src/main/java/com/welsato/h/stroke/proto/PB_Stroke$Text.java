/*
 * Text element whose content is a list of Strings, positioned by a Point and styled through a
 * TextConfig.
 */
package com.welsato.h.stroke.proto;

import f.b.e0.p.e;

import java.io.Serializable;
import java.util.List;

// 多行文字
public final class PB_Stroke$Text implements Serializable {
	public static final long serialVersionUID = 0L;

	@e(id = 1, tag = e.a.REPEATED)
	public List<String> content;

	@e(id = 2)
	public PB_Stroke$Point position;

	@e(id = 3)
	public PB_Stroke$TextConfig cnf;

	public PB_Stroke$Text() {
	}
}
