/*
 * Stand-in for the maker's captcha/risk SDK network interface (com.bytedance.bdturing.ttnet.INetworkApi).
 */
package com.bytedance.bdturing.ttnet;

/** Network access the captcha SDK is given. */
public interface INetworkApi {
}
