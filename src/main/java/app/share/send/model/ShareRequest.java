package app.share.send.model;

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
 * The type Send request.
 */
public final class ShareRequest extends BaseItem {

	/**
	 * Rebuilds instances written by writeToParcel; both must handle the fields in the same order.
	 */
	public static final Parcelable.Creator CREATOR = new ShareRequestCreator();

	/**
	 * The Target platform.
	 */
	public final ShareChannel2 target;
	/**
	 * The Media type.
	 */
	public final ShareMediaType mediaType;
	public final int requestId;
	public final ArrayList<Uri> uris;
	public String text;

	/**
	 * Instantiates a new Send request.
	 *
	 * @param target    the target
	 * @param text      the text
	 * @param uris      the Uris
	 * @param mediaType the media type
	 * @param requestId the request id
	 */
	public ShareRequest(final ShareChannel2 target, final String text, final ArrayList<Uri> uris,
	                    final ShareMediaType mediaType, final int requestId) {
		this.target = target;
		this.text = text;
		this.uris = uris;
		this.mediaType = mediaType;
		this.requestId = requestId;
	}

	/**
	 * Instantiates a new Send request, taking the default for every argument whose bit is set in
	 * {@code mask} (bit i for the i-th argument): an empty text and uri list, and a fresh id from
	 * the item counter.
	 */
	public ShareRequest(final ShareChannel2 target, final String text, final List<Uri> uris,
	                    final ShareMediaType mediaType, final int requestId, final int mask) {
		this(target,
		     (mask & 2) != 0 ? "" : text,
		     (mask & 4) != 0 ? new ArrayList<Uri>() : new ArrayList<Uri>(uris),
		     mediaType,
		     (mask & 16) != 0 ? Item.holder.getCounter().incrementAndGet() : requestId);
	}

	public ArrayList<Uri> getUris() {
		return uris;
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
		// Enums travel by constant name, so renaming a constant breaks reading older parcels;
		// valueOf throws on an unknown name.
		parcel.writeString(target.name());
		parcel.writeString(text);

		// This count tells the creator how many Uri entries follow; uris must not be null here.
		parcel.writeInt(uris.size());
		for (final Uri uri : uris) {
			parcel.writeParcelable(uri, flags);
		}

		parcel.writeString(mediaType.name());
		parcel.writeInt(requestId);
	}

	public static final class ShareRequestCreator implements Parcelable.Creator {

		@Override
		public final Object createFromParcel(final Parcel parcel) {
			final ShareChannel2 target = Enum.valueOf(ShareChannel2.class, parcel.readString());
			final String text = parcel.readString();
			int size = parcel.readInt();
			final ArrayList<Uri> uris = new ArrayList<>(size);
			// Reads exactly the written count; a count of zero gives an empty list.
			while (size != 0) {
				uris.add(parcel.readParcelable(ShareRequest.class.getClassLoader()));
				size--;
			}
			final ShareMediaType mediaType = Enum.valueOf(ShareMediaType.class, parcel.readString());
			final int requestId = parcel.readInt();
			return new ShareRequest(target, text, uris, mediaType, requestId);
		}

		@Override
		public final Object[] newArray(final int size) {
			return new ShareRequest[size];
		}
	}
}
