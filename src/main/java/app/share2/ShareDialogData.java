/*
 * Holds everything one share dialog needs: the data of type T, a channel provider and a content
 * provider tied to the same T, logging parameters, a callback, a title, and a weak reference to a
 * TrackHandler. The weak reference does not keep the handler reachable, so once it is
 * garbage-collected get() returns null and callers must check for that. All fields are final and
 * set once by the constructor, and equals, hashCode and toString cover all seven.
 */
package app.share2;

import com.fenrozo.commonbusiness.service.share.IShareCallBack;
import com.fenrozo.commonbusiness.service.share.IShareChannelProvider;
import com.fenrozo.commonbusiness.service.share.IShareDataProvider;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;
import tracking.page.EventParams;
import tracking.page.TrackHandler;

public final class ShareDialogData<T> {
	public final String shareTitle;
	public final EventParams shareLogParams;
	public final T shareData;
	public final WeakReference<TrackHandler> trackHandlerWeakRef;
	public final IShareCallBack shareCallback;
	/**
	 * The type parameter T ties both providers to the same type as shareData, so a provider for
	 * another data type cannot be paired with this data.
	 */
	public final IShareChannelProvider<T> shareChannelProvider;
	public final IShareDataProvider<T> shareContentProvider;

	/**
	 * Stores each argument as given, with no null checks and no copying.
	 */
	public ShareDialogData(T shareData, IShareChannelProvider<T> shareChannelProvider,
						   IShareDataProvider<T> shareContentProvider, EventParams shareLogParams, WeakReference<TrackHandler> trackHandlerWeakRef, IShareCallBack shareCallback, String shareTitle) {
		this.shareData = shareData;
		this.shareChannelProvider = shareChannelProvider;
		this.shareContentProvider = shareContentProvider;
		this.shareLogParams = shareLogParams;
		this.trackHandlerWeakRef = trackHandlerWeakRef;
		this.shareCallback = shareCallback;
		this.shareTitle = shareTitle;
	}

	public final IShareChannelProvider<T> getShareChannelProvider() {
		return this.shareChannelProvider;
	}

	public final IShareDataProvider<T> getShareContentProvider() {
		return this.shareContentProvider;
	}

	public final EventParams getShareLogParams() {
		return this.shareLogParams;
	}

	public final String getShareTitle() {
		return this.shareTitle;
	}

	/**
	 * Returns the reference object itself, not the handler; call get() and handle a null result.
	 */
	public final WeakReference<TrackHandler> getTrackHandlerWeakRef() {
		return this.trackHandlerWeakRef;
	}

	/**
	 * trackHandlerWeakRef is compared with WeakReference's inherited identity equality, so two
	 * holders wrapping the same handler in different WeakReference objects are not equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof ShareDialogData)) return false;
		ShareDialogData<?> other = (ShareDialogData<?>) o;
		return Intrinsics.areEqual(this.shareData, other.shareData) && Intrinsics.areEqual(this.shareChannelProvider, other.shareChannelProvider) && Intrinsics.areEqual(this.shareContentProvider, other.shareContentProvider) && Intrinsics.areEqual(this.shareLogParams, other.shareLogParams) && Intrinsics.areEqual(this.trackHandlerWeakRef, other.trackHandlerWeakRef) && Intrinsics.areEqual(this.shareCallback, other.shareCallback) && Intrinsics.areEqual(this.shareTitle, other.shareTitle);
	}

	/**
	 * Uses the same field order as equals, each null adding 0; the weak reference contributes its
	 * identity hash, not the handler's.
	 */
	@Override
	public int hashCode() {
		T shareData = this.shareData;
		int hc1 = (shareData != null ? shareData.hashCode() : 0) * 31;
		IShareChannelProvider<T> shareChannelProvider = this.shareChannelProvider;
		int hc2 = (hc1 + (shareChannelProvider != null ? shareChannelProvider.hashCode() : 0)) * 31;
		IShareDataProvider<T> shareContentProvider = this.shareContentProvider;
		int hc3 = (hc2 + (shareContentProvider != null ? shareContentProvider.hashCode() : 0)) * 31;
		EventParams shareLogParams = this.shareLogParams;
		int hc4 = (hc3 + (shareLogParams != null ? shareLogParams.hashCode() : 0)) * 31;
		WeakReference<TrackHandler> trackHandlerWeakRef = this.trackHandlerWeakRef;
		int hc5 = (hc4 + (trackHandlerWeakRef != null ? trackHandlerWeakRef.hashCode() : 0)) * 31;
		IShareCallBack shareCallback = this.shareCallback;
		int hc6 = (hc5 + (shareCallback != null ? shareCallback.hashCode() : 0)) * 31;
		String shareTitle = this.shareTitle;
		return hc6 + (shareTitle != null ? shareTitle.hashCode() : 0);
	}

	/**
	 * Prints the WeakReference object rather than the handler it points to.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("ShareDialogData(shareData=");
		sb.append(this.shareData);
		sb.append(", shareChannelProvider=");
		sb.append(this.shareChannelProvider);
		sb.append(", shareContentProvider=");
		sb.append(this.shareContentProvider);
		sb.append(", shareLogParams=");
		sb.append(this.shareLogParams);
		sb.append(", trackHandlerWeakRef=");
		sb.append(this.trackHandlerWeakRef);
		sb.append(", shareCallback=");
		sb.append(this.shareCallback);
		sb.append(", shareTitle=");
		sb.append(this.shareTitle);
		sb.append(")");
		return sb.toString();
	}
}
