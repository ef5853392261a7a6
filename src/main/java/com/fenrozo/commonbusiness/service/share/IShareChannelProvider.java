/*
 * Lets callers decide, for each data item, whether a share channel is supported.
 */
package com.fenrozo.commonbusiness.service.share;

public interface IShareChannelProvider<T> {

	boolean supportChannel(T data, ShareChannel shareChannel, boolean isSerialQuestion);
}
