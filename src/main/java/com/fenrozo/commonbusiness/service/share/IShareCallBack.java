/*
 * Receives the results for a share channel: whether share content was obtained, with the
 * ShareContent on success, and whether the share itself succeeded.
 */
package com.fenrozo.commonbusiness.service.share;

import app.share2.ShareContent;

public interface IShareCallBack {

    void onRequestSuccess(ShareChannel shareChannel, ShareContent shareContent);

    void onRequestFail(ShareChannel shareChannel);

    void onShareSuccess(ShareChannel shareChannel);

    void onShareFail(ShareChannel shareChannel);
}
