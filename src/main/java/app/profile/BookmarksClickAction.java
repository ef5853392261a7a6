/*
 * Kotlin no-argument function that, when invoked, reports a "me_bookmarks_click" event against the
 * page context of the ProfileViewModel given to its constructor, then returns Unit.
 */
package app.profile;

import com.fenrozo.business.profile.ProfileViewModel;

import tracking.report.EventReporter;
import tracking.page.TrackEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookmarksClickAction extends Lambda implements Function0 {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke() {
        EventReporter.reportOnPage(this.viewModel.pageContext, TrackEvent.create("me_bookmarks_click"));
        return Unit.INSTANCE;
    }

    public BookmarksClickAction(ProfileViewModel profileViewModel) {
        super(0);
        this.viewModel = profileViewModel;
    }
}
