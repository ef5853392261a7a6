/*
 * Implements IAdService with methods that all return at once and ignore their arguments, so
 * resource checks, popup reports, popup display and teardown have no effect.
 */
package com.fenrozo.commonbusiness.service.ad;

import android.content.Context;

public final class AdServiceNoop implements IAdService {

    @Override
    public void checkAdResources() {
    }

    @Override
    public void reportPopupShowedAndUpdate(String requestId) {

    }

    @Override
    public void showPopupDialog(Context activity, long groupId, String behavior, String token) {

    }

    @Override
    public void onDestroy() {
    }
}
