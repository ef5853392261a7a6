/*
 * Holds share inputs (title, description, logging params, link and image file), set once through a
 * bitmask constructor.
 */
package app.share2;

import java.io.File;

import tracking.page.EventParams;

public class ShareParams {
	public final EventParams shareLogParams;
	public final File imageFile;
	public final String link;
	public final String desc;
	public final String title;

	/**
	 * Bits 1, 2, 4, 8 and 16 force title, desc, shareLogParams, link and imageFile to null
	 * respectively; defaults = 0 keeps every argument, and 31 clears all five.
	 */
	public ShareParams(String title, String desc, EventParams shareLogParams, String link, File imageFile, int defaults) {
		String descValue;
		String titleValue;
		EventParams logParamsValue;
		String linkValue;
		File fileValue;
		if ((defaults & 1) != 0) {
			titleValue = null;
		} else {
			titleValue = title;
		}
		if ((defaults & 2) != 0) {
			descValue = null;
		} else {
			descValue = desc;
		}
		if ((defaults & 4) != 0) {
			logParamsValue = null;
		} else {
			logParamsValue = shareLogParams;
		}
		if ((defaults & 8) != 0) {
			linkValue = null;
		} else {
			linkValue = link;
		}
		if ((defaults & 16) != 0) {
			fileValue = null;
		} else {
			fileValue = imageFile;
		}
		this.title = titleValue;
		this.desc = descValue;
		this.shareLogParams = logParamsValue;
		this.link = linkValue;
		this.imageFile = fileValue;
	}
}
