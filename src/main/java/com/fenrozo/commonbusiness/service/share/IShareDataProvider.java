package com.fenrozo.commonbusiness.service.share;

/**
 * Content is handed back through OnShareDataCallback rather than returned, so providers may answer
 * asynchronously.
 */
public interface IShareDataProvider<T> {
	/**
	 * Share data provider.
	 *
	 * @param shareChannel The selected share channel.
	 * @param data The data to share.
	 * @param callBack The callback that receives the provided share content.
	 */
	void provideShareData(ShareChannel shareChannel, T data, OnShareDataCallback callBack);

}
