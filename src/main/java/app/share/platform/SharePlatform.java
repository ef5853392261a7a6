package app.share.platform;

import android.app.Activity;
import android.content.Intent;

import app.share.error.CancelReason;
import app.share.error.ShareErrorCode;
import app.share.error.ShareException;
import app.share.event.ShareManager;

import pollen.model.Item;

import java.io.UnsupportedEncodingException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SharePlatform<T extends Item> {
    /**
     * Shared by every platform; the marker argument is ignored, so null is passed.
     */
    public static final MimeTypes mimeTypes = new MimeTypes(null);
    public T model;
    public Activity activity;

    /**
     * Constructor.
     */
    public SharePlatform(T model, Activity activity) {
        this.model = model;
        this.activity = activity;
    }

    /**
     * model and activity stay null until they are assigned directly, as both fields are public.
     */
    public SharePlatform() {}

    public final Activity getActivity() {
        return activity;
    }

    public final T getModel() {
        return model;
    }

    /**
     * Each notify call forwards the current model as the item; ShareManager finds the pending
     * share by its id.
     */
    public final void notifySuccess() {
        ShareManager.INSTANCE.notifySuccess(model);
    }

    public final void notifyFail(ShareException exception) {
        ShareManager.INSTANCE.notifyFail(model, exception);
    }

    public final void notifyCancel(ShareException exception) {
        ShareManager.INSTANCE.notifyCancel(model, exception);
    }

    /**
     * Lets onActivityResult ignore results meant for other requests.
     */
    public abstract boolean isRequestCodeValid(int requestCode);

    /**
     * Implement this to prepare a {@link SharePlatform} prior to actual instance creation.
     */
    public void onPrepare(Activity activity) {}

    /**
     * Maps the result of the share activity to a success, cancel or fail notification
     * and finishes the activity.
     */
    public void onActivityResult(final Activity activity, int resultCode, Intent data, int requestCode) {
        // Results for other request codes are ignored, and the activity is left running.
        if(!isRequestCodeValid(requestCode)) {
            return;
        }

        switch (resultCode) {
            case Activity.RESULT_OK:
                notifySuccess();
                break;

            case Activity.RESULT_CANCELED:
                notifyCancel(new ShareException(CancelReason.ACTIVITY_CANCEL.message));
                break;

            // Any result code other than OK or CANCELED is reported as a failure.
            default:
                notifyFail(new ShareException(ShareErrorCode.UNSUPPORTED_HANDLE_INTENT.message));
        }

        // Reached for every handled result, so the activity closes after exactly one notification.
        activity.finish();
    }

    /**
     * If share result is async e.g: network calls:
     * call the notify methods when the result comes back.
     *
     * For sync results call the notify methods as soon as share is done.
     * @throws ShareException
     * @throws UnsupportedEncodingException
     */
    public abstract void share() throws ShareException, UnsupportedEncodingException;

    /**
     * MimeTypes.
     */
    public static final class MimeTypes {
        public MimeTypes(DefaultConstructorMarker marker){}
        /**
         * Match All Text.
         * @return subtypes of any text. e.g: text/plain, text/html, text/
         */
        public final String getTextMimeType() {
            return "text/*"; //NORES
        }

        /**
         * Match All Image.
         * @return return subtypes of any image/jpg,image/.
         */
        public final String getImageMimeType() { return "image/*"; } //NORES

        /**
         * Match All Video.
         * @return return subtypes of any video. e.g: video/mp4, video/
         */
        public final String getVideoMimeType() {
            return "video/*"; //NORES
        }
    }

    /**
     * Tests to see if the intent is resolvable.
     * Use this to check if there are at least 1 activities that can handle the intent.
     * @return boolean, true if intent is resolvable, false otherwise.
     */
    public final boolean isIntentResolvable(Activity activity, Intent intent) {
        // A null resolution means no installed activity accepts this intent.
        return intent.resolveActivity(activity.getPackageManager()) != null;
    }
}
