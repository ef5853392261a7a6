/*
 * Receives the result of provideShareData: the ShareContent on success, or a failure with no
 * details.
 */
package com.fenrozo.commonbusiness.service.share;

import app.share2.ShareContent;

public interface OnShareDataCallback {
	void onRequestSuccess(ShareContent shareContent);

	void onRequestFail();
}
