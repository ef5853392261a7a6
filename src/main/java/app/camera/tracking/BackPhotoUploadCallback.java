/*
 * One-argument function that takes the before toskey string and reports a back_photo_upload event
 * through the captured tracker, carrying the request id and both the before and after toskeys.
 */
package app.camera.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tracking.report.EventReporter;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

public final class BackPhotoUploadCallback extends Lambda implements Function1 {
    public final String $afterToskey;
    public final String $requestId;
    public final TrackHandler $tracker;

    @Override
    public Object invoke(Object value) {
        // The argument must be a String; anything else throws ClassCastException.
        String beforeToskey = (String) value;
        TrackEvent create = TrackEvent.create("back_photo_upload");
        create.putString("request_id", this.$requestId);
        create.putString("before_toskey", beforeToskey);
        create.putString("after_toskey", this.$afterToskey);
        EventReporter.report(this.$tracker, create);
        return Unit.INSTANCE;
    }

    public BackPhotoUploadCallback(String requestId, String afterToskey, TrackHandler tracker) {
        // Declares an arity of 1 to the Lambda base class.
        super(1);
        this.$requestId = requestId;
        this.$afterToskey = afterToskey;
        this.$tracker = tracker;
    }
}
