/*
 * Ad contract: check resources, report a shown popup by request id, show a popup for a group,
 * behavior and token, and tear down.
 */
package com.fenrozo.commonbusiness.service.ad;

import android.content.Context;

public interface IAdService {
    void checkAdResources();

    void reportPopupShowedAndUpdate(String requestId);

    void showPopupDialog(Context activity, long groupId, String behavior, String token);

    void onDestroy();
}
