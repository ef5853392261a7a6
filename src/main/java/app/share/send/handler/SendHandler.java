/*
 * Sends one request through a single-item send intent, with a wildcard MIME type chosen from the
 * media type, to a fixed package under request code 555. onActivityResult answers only that code,
 * reports success or failure, and finishes the activity. Any failure inside share() escapes
 * unchanged through sneakyThrow.
 */
package app.share.send.handler;

import android.app.Activity;
import android.content.Intent;

import app.share.error.ShareErrorCode;
import app.share.error.ShareException;
import app.share.platform.SharePlatform;
import app.share.send.model.ShareRequest;

import java.util.Collection;

/**
 * The type Send handler.
 */
public final class SendHandler extends SharePlatform<ShareRequest> {

	/**
	 * Instantiates a new Send handler.
	 *
	 * @param sendRequest the send request
	 * @param activity    the activity
	 */
	public SendHandler(ShareRequest sendRequest, Activity activity) {
		super(sendRequest, activity);
	}

	@Override
	public void share()  {
		try {
			final Intent intent = new Intent(Intent.ACTION_SEND);
			String mimeType;
			switch (model.mediaType) {
				case IMAGE:
				case GIF:
					mimeTypes.getImageMimeType();
					mimeType = "image/*";
					break;
				case VIDEO:
					mimeTypes.getVideoMimeType();
					mimeType = "video/*";
					break;
				default:
					mimeTypes.getTextMimeType();
					mimeType = "text/*";
			}
			intent.setType(mimeType);
			intent.putExtra(Intent.EXTRA_TEXT, model.text);
			final Collection uris = model.getUris();
			final boolean isUriEmpty = uris == null || uris.isEmpty();
			if (!isUriEmpty) {
				// Only the first uri is attached, so with uris [a, b] the uri b is dropped.
				intent.putExtra(Intent.EXTRA_STREAM, model.getUris().get(0));
			}

			// This runs before the package is pinned, so it only asks whether any installed app
			// can take the intent.
			if (!isIntentResolvable(activity, intent)) {
				throw new Exception(ShareErrorCode.UNSUPPORTED_HANDLE_INTENT.message);
			}

			intent.setPackage("org.telegram.messenger");

			activity.startActivityForResult(intent, 555);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public boolean isRequestCodeValid(int requestCode) {
		return requestCode == 555;
	}

	@Override
	public void onActivityResult(Activity activity, int resultCode, Intent data, int requestCode) {
		// Results with any other request code are ignored and leave the activity running.
		if (!isRequestCodeValid(requestCode)) return;
		// Both cancel and OK report success, and any other result code reports a failure.
		switch (resultCode) {
			case Activity.RESULT_CANCELED:
			case Activity.RESULT_OK:
				notifySuccess();
				break;
			default:
				notifyFail(new ShareException(ShareErrorCode.UNSUPPORTED_HANDLE_INTENT.message));
		}
		activity.finish();
	}

	/**
	 * Rethrows any throwable, checked ones included, without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
