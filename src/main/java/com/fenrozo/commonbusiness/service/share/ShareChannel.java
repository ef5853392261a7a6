/*
 * Lists the five share targets and gives each one a label for display.
 */
package com.fenrozo.commonbusiness.service.share;

public enum ShareChannel {
	WHATSAPP,
	FACEBOOK,
	TELEGRAM,
	COPY_LINK,
	SAVE_ALBUM;

	public final String getDisplayName() {
		// Starts from "Unknown" and keeps it unless the matched case replaces it; TELEGRAM, for
		// example, yields "Telegram".
		String displayName = "Unknown";
		switch (this) {
			case WHATSAPP:
				displayName = "WhatsApp";
				break;
			case FACEBOOK:
				break;
			case TELEGRAM:
				displayName = "Telegram";
				break;
			case COPY_LINK:
				displayName = "CopyLink";
				break;
			case SAVE_ALBUM:
				displayName = "Save Album";
				break;
			default:
				break;
		}
		return displayName;
	}
}
