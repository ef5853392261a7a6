package app.camera.tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tracking.report.EventReporter;

import tracking.page.TrackEvent;
import tracking.page.TrackHandler;

/**
 * Reports "back_photo_upload". The value passed to invoke becomes before_toskey, and the
 * constructor's key becomes after_toskey.
 */
public final class BackPhotoUploadCallback extends Lambda implements Function1 {
    public final String $afterToskey;
    public final String $requestId;
    public final TrackHandler $tracker;

    @Override
    public Object invoke(Object str) {
        // The argument must be a String, or this cast throws ClassCastException.
        String str2 = (String) str;
        TrackEvent create = TrackEvent.create("back_photo_upload");
        create.putString("request_id", this.$requestId);
        create.putString("before_toskey", str2);
        create.putString("after_toskey", this.$afterToskey);
        EventReporter.report(this.$tracker, create);
        return Unit.INSTANCE;
    }

    public BackPhotoUploadCallback(String str, String str2, TrackHandler trackHandler) {
        super(1);
        this.$requestId = str;
        this.$afterToskey = str2;
        this.$tracker = trackHandler;
    }
}
