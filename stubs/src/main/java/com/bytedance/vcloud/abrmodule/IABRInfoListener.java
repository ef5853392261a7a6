/*
 * Stand-in for the maker's video network-speed and ABR SDK: com.bytedance.vcloud.abrmodule.IABRInfoListener.
 */
package com.bytedance.vcloud.abrmodule;

/** Told of the ABR module's decisions. */
public interface IABRInfoListener {
}
