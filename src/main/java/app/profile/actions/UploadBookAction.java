/*
 * No-argument action run against the settings activity. It starts login when the user is not
 * logged in, and otherwise asks IBookCollectionService to upload a book for the activity. In both
 * cases it reports a book_upload event.
 */
package app.profile.actions;

import com.fenrozo.business.profile.settings.ProfileSettingsActivity;
import com.fenrozo.commonbusiness.service.account.ILoginService;
import com.fenrozo.commonbusiness.service.bookcollection.IBookCollectionService;

import app.base.BaseApplication;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tracking.report.EventReporter;

public final class UploadBookAction extends Lambda implements Function0 {
    public final ProfileSettingsActivity activity;

    public UploadBookAction(ProfileSettingsActivity profileSettingsActivity) {
        super(0);
        this.activity = profileSettingsActivity;
    }

    @Override
    public Object invoke() {
        // Login and upload are exclusive: when login is started, this call uploads nothing.
        if (!f.b.p.a.b.c(ILoginService.class).isLogin(BaseApplication.Companion.getInstance())) {
            f.b.p.a.b.c(ILoginService.class).login(BaseApplication.Companion.getInstance());
        } else {
            f.b.p.a.b.c(IBookCollectionService.class).uploadBook(this.activity);
        }
        // Runs on both branches, so the event counts invocations, not completed uploads.
        EventReporter.report(this.activity, tracking.page.TrackEvent.create("book_upload"));
        return Unit.INSTANCE;
    }
}
