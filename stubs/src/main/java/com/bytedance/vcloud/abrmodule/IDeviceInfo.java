/*
 * Stand-in for the maker's video network-speed and ABR SDK: com.bytedance.vcloud.abrmodule.IDeviceInfo.
 */
package com.bytedance.vcloud.abrmodule;

/** Device facts the ABR module takes into account. */
public interface IDeviceInfo {
}
