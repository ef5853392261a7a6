/*
 * Immutable value describing what to share: text content, a description, an attachment Uri, a link
 * and extra key-value info. Any field may be null, and equals, hashCode and toString cover all
 * five.
 */
package app.share2;

import android.net.Uri;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ShareContent {
	public final Map<String, String> extraInfo;
	public final String content;
	public final String link;
	public final String desc;
	public final Uri attachmentUri;

	/**
	 * Passes 31, all five default bits, so every field is null.
	 */
	public ShareContent() {
		this(null, null, null, null, null, 31);
	}

	/**
	 * Bits 1, 2, 4, 8 and 16 force content, desc, attachmentUri, link and extraInfo to null
	 * whatever was passed. For example, defaults = 6 keeps text, url and extras but drops
	 * description and uri. The parameter order text, description, uri, url, extras differs from
	 * the field order.
	 */
	public ShareContent(String text, String description, Uri uri, String url, Map<String, String> extras, int defaults) {
		String content;
		String desc;
		Uri attachmentUri;
		String link;
		Map<String, String> extraInfo;
		if ((defaults & 1) != 0) {
			content = null;
		} else {
			content = text;
		}
		if ((defaults & 2) != 0) {
			desc = null;
		} else {
			desc = description;
		}
		if ((defaults & 4) != 0) {
			attachmentUri = null;
		} else {
			attachmentUri = uri;
		}
		if ((defaults & 8) != 0) {
			link = null;
		} else {
			link = url;
		}
		if ((defaults & 16) != 0) {
			extraInfo = null;
		} else {
			extraInfo = extras;
		}
		this.content = content;
		this.desc = desc;
		this.attachmentUri = attachmentUri;
		this.link = link;
		this.extraInfo = extraInfo;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ShareContent)) return false;
		ShareContent other = (ShareContent) o;
		return Intrinsics.areEqual(this.content, other.content) && Intrinsics.areEqual(this.desc, other.desc) && Intrinsics.areEqual(this.attachmentUri, other.attachmentUri) && Intrinsics.areEqual(this.link, other.link) && Intrinsics.areEqual(this.extraInfo, other.extraInfo);
	}

	/**
	 * Folds content, desc, attachmentUri, link and extraInfo with a multiplier of 31, each null
	 * adding 0, so objects equal under equals hash alike.
	 */
	@Override
	public int hashCode() {
		String content = this.content;
		int hc1 = (content != null ? content.hashCode() : 0) * 31;
		String desc = this.desc;
		int hc2 = (hc1 + (desc != null ? desc.hashCode() : 0)) * 31;
		Uri attachmentUri = this.attachmentUri;
		int hc3 = (hc2 + (attachmentUri != null ? attachmentUri.hashCode() : 0)) * 31;
		String link = this.link;
		int hc4 = (hc3 + (link != null ? link.hashCode() : 0)) * 31;
		Map<String, String> extraInfo = this.extraInfo;
		return hc4 + (extraInfo != null ? extraInfo.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ShareContent(content=");
		sb.append(this.content);
		sb.append(", desc=");
		sb.append(this.desc);
		sb.append(", attachmentUri=");
		sb.append(this.attachmentUri);
		sb.append(", link=");
		sb.append(this.link);
		sb.append(", extraInfo=");
		sb.append(this.extraInfo);
		sb.append(")");
		return sb.toString();
	}
}
