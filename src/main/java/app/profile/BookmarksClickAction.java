package app.profile;

import com.fenrozo.business.profile.ProfileViewModel;

import app.event.EventReporter;
import tracking.page.TrackEvent;

import l2.o;
import l2.v.c.k;

/**
 * Only reports me_bookmarks_click against the view model's pageContext; it does nothing else.
 */
public final class BookmarksClickAction extends k implements l2.v.b.a {
    public final ProfileViewModel viewModel;

    @Override
    public Object invoke() {
        EventReporter.reportOnPage(this.viewModel.pageContext, TrackEvent.create("me_bookmarks_click"));
        return o.a;
    }

    public BookmarksClickAction(ProfileViewModel profileViewModel) {
        super(0);
        this.viewModel = profileViewModel;
    }
}
