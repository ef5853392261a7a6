/*
 * Stand-in for the maker's video network-speed and ABR SDK: com.bytedance.vcloud.abrmodule.ABRResult.
 */
package com.bytedance.vcloud.abrmodule;

/** Result of an adaptive-bitrate decision. */
public class ABRResult {
}
