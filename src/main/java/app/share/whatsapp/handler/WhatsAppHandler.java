/*
 * Builds one of two intents from a WhatsAppRequest and launches it under request code 333. One is
 * a multi-item send carrying text, stream uris and a skip_preview flag. The other is a view intent
 * on a URL built from the phone number and the encoded text. After a check that some app can
 * resolve it, the intent is pinned to the request's package if that package is installed, or to a
 * fixed package when none is given. Any throwable escapes share() unchanged through sneakyThrow.
 */
package app.share.whatsapp.handler;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.share.error.ShareErrorCode;
import app.share.platform.SharePlatform;
import app.share.whatsapp.model.WhatsAppRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;

/**
 * The type WhatsApp handler.
 */
public class WhatsAppHandler extends SharePlatform<WhatsAppRequest> {
	/**
	 * Instantiates a new WhatsApp handler.
	 *
	 * @param model    the model
	 * @param activity the activity
	 */
	public WhatsAppHandler(final WhatsAppRequest model, final Activity activity) {
		super(model, activity);
	}

	@Override
	public void share() throws UnsupportedEncodingException {
		try {
			Intent intent = null;
			// Any target other than these two cases leaves intent null, and the check below then
			// throws.
			switch (model.target) {
				case WHATSAPP:
					intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
					String mimeType;
					switch (model.mediaType) {
						case VIDEO:
							mimeTypes.getVideoMimeType();
							mimeType = "video/*";
							intent.setType(mimeType);
							attachUris(intent);
							break;
						case IMAGE:
							mimeTypes.getImageMimeType();
							mimeType = "image/*";
							intent.setType(mimeType);
							attachUris(intent);
							break;
						default:
							mimeTypes.getTextMimeType();
							intent.setType("text/*");
					}
					intent.putExtra(Intent.EXTRA_TEXT, model.text);

					final Collection uris = model.uris;
					final boolean isUriEmpty = uris == null || uris.isEmpty();
					if (!isUriEmpty) {
						intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, model.uris);
					}

					intent.putExtra("skip_preview", model.skipPreview);
					break;
				case WHATSAPP_CONTACT:
					intent = new Intent(Intent.ACTION_VIEW);
					final String url = "https://wa.me/" + model.phoneNumber + "/?text="
					                   + URLEncoder.encode(model.text, "UTF-8");
					intent.setData(Uri.parse(url));
					break;
			}

			if (intent == null || !isIntentResolvable(activity, intent)) {
				throw new Exception(ShareErrorCode.UNSUPPORTED_HANDLE_INTENT.message);
			}

			if (model.packageName != null) {
				PackageInfo packageInfo = null;
				// If the package is not installed, the lookup throws and the error is swallowed.
				// The intent then stays unpinned, and any app that resolves it may handle it.
				try {
					packageInfo = activity.getPackageManager()
					                      .getPackageInfo(model.packageName, PackageManager.GET_ACTIVITIES);
				} catch (Exception ignored) {
				}
				final boolean isPackageExists = packageInfo != null;
				if (isPackageExists) {
					intent.setPackage(model.packageName);
				}
			} else {
				intent.setPackage("com.whatsapp");
			}

			activity.startActivityForResult(intent, 333);
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Throws when the list is null or empty, and share() passes that exception up through its
	 * catch.
	 */
	public final void attachUris(final Intent intent) throws Exception {
		final Collection uris = model.uris;
		final boolean isUriEmpty = uris == null || uris.isEmpty();
		if (isUriEmpty) {
			throw new Exception("File uri is empty");
		}

		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, model.uris);
	}

	@Override
	public boolean isRequestCodeValid(int requestCode) {
		return requestCode == 333;
	}

	/**
	 * Rethrows any throwable, checked ones included, without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
