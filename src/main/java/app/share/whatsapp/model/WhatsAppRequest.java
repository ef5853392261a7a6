package app.share.whatsapp.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import pollen.channel.ShareChannel2;
import pollen.channel.ShareMediaType;
import pollen.model.BaseItem;
import pollen.model.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The type Whatsapp request.
 */
public final class WhatsAppRequest extends BaseItem {

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding a field means changing
	 * both in step.
	 */
	public static final Parcelable.Creator CREATOR = new WhatsAppRequestCreator();

	/**
	 * The Package name.
	 */
	public final
	String packageName;

	/**
	 * The Target platform.
	 */
	public final ShareChannel2 target;
	/**
	 * The Enabled.
	 */
	public final boolean enabled;
	/**
	 * The Skip preview enabled.
	 */
	public boolean skipPreview;
	/**
	 * The Media type.
	 */
	public final ShareMediaType mediaType;
	/**
	 * The Title.
	 */
	public final
	String title;
	/**
	 * The Phone number.
	 */
	public final
	String phoneNumber;
	public final int requestId;
	/**
	 * The Preview uri.
	 */
	public final Uri previewUri;
	public final ArrayList<Uri> uris;
	public String text;

	/**
	 * Instantiates a new Whatsapp request.
	 *
	 * @param title        the title
	 * @param enabled      the enabled
	 * @param phoneNumber  the phone number
	 * @param packageName  the package name
	 * @param target       the target
	 * @param text         the text
	 * @param uris         the Uris
	 * @param mediaType    the media type
	 * @param requestId    the request id
	 * @param skipPreview  the skip preview enabled
	 * @param previewUri   the preview uri
	 */
	public WhatsAppRequest(final String title, final boolean enabled, final boolean skipPreview,
	                       final String phoneNumber, final String packageName,
	                       final ShareChannel2 target, final String text, final ArrayList<Uri> uris,
	                       final ShareMediaType mediaType, final int requestId, final Uri previewUri) {
		this.title = title;
		this.enabled = enabled;
		this.skipPreview = skipPreview;
		this.phoneNumber = phoneNumber;
		this.packageName = packageName;
		this.target = target;
		this.text = text;
		this.uris = uris;
		this.mediaType = mediaType;
		this.requestId = requestId;
		this.previewUri = previewUri;
	}

	/**
	 * Instantiates a new Whatsapp request, taking the default for every argument whose bit is set
	 * in {@code mask} (bit i for the i-th argument): null title, phone number, package name and
	 * preview uri, false flags, an empty text and uri list, and a fresh id from the item counter.
	 */
	public WhatsAppRequest(final String title, final boolean enabled, final boolean skipPreview,
	                       final String phoneNumber, final String packageName,
	                       final ShareChannel2 target, final String text, final List<Uri> uris,
	                       final ShareMediaType mediaType, final int requestId, final Uri previewUri,
	                       final int mask) {
		this((mask & 1) != 0 ? null : title,
		     (mask & 2) == 0 && enabled,
		     (mask & 4) == 0 && skipPreview,
		     (mask & 8) != 0 ? null : phoneNumber,
		     (mask & 16) != 0 ? null : packageName,
		     target,
		     (mask & 64) != 0 ? "" : text,
		     (mask & 128) != 0 ? new ArrayList<Uri>() : new ArrayList<Uri>(uris),
		     mediaType,
		     (mask & 512) != 0 ? Item.holder.getCounter().incrementAndGet() : requestId,
		     (mask & 1024) != 0 ? null : previewUri);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public int getId() {
		return requestId;
	}

	@Override
	public ShareChannel2 getShareChannel() {
		return target;
	}

	@Override
	public void writeToParcel(final Parcel parcel, final int flags) {
		parcel.writeString(title);
		// Booleans travel as ints, 1 for true and 0 for false; any nonzero value reads back as
		// true.
		parcel.writeInt(enabled ? 1 : 0);
		parcel.writeInt(skipPreview ? 1 : 0);
		parcel.writeString(phoneNumber);
		parcel.writeString(packageName);
		// Enums travel by constant name; valueOf throws for a name that no longer exists, and a
		// null target or mediaType throws here.
		parcel.writeString(target.name());
		parcel.writeString(text);

		// This count drives the Uri loop in the creator; uris must not be null.
		parcel.writeInt(uris.size());
		for (final Uri uri : uris) {
			parcel.writeParcelable(uri, flags);
		}

		parcel.writeString(mediaType.name());
		parcel.writeInt(requestId);
		// Written last, so it is read last; a null preview Uri comes back as null.
		parcel.writeParcelable(previewUri, flags);
	}

	public static final class WhatsAppRequestCreator implements Parcelable.Creator {

		@Override
		public final Object createFromParcel(final Parcel parcel) {
			final String title = parcel.readString();
			final boolean enabled = parcel.readInt() != 0;
			final boolean skipPreviewEnabled = parcel.readInt() != 0;
			final String phoneNumber = parcel.readString();
			final String packageName = parcel.readString();
			final ShareChannel2 target = Enum.valueOf(ShareChannel2.class, parcel.readString());
			final String text = parcel.readString();
			int size = parcel.readInt();
			final ArrayList<Uri> uris = new ArrayList<>(size);
			// Reads exactly the written count; zero gives an empty list, and a negative count
			// throws in the ArrayList constructor.
			while (size != 0) {
				final Uri uri = parcel.readParcelable(WhatsAppRequest.class.getClassLoader());
				uris.add(uri);
				size--;
			}
			final ShareMediaType mediaType = Enum.valueOf(ShareMediaType.class, parcel.readString());
			final int requestId = parcel.readInt();
			final Uri previewUri = parcel.readParcelable(WhatsAppRequest.class.getClassLoader());
			return new WhatsAppRequest(
							title,
							enabled,
							skipPreviewEnabled,
							phoneNumber,
							packageName,
							target,
							text,
							uris,
							mediaType,
							requestId,
							previewUri
			);
		}

		@Override
		public final Object[] newArray(int i) {
			return new WhatsAppRequest[i];
		}
	}
}
