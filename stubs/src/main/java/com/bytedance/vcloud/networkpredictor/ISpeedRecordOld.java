/*
 * Stand-in for the maker's video network-speed and ABR SDK: com.bytedance.vcloud.networkpredictor.ISpeedRecordOld.
 */
package com.bytedance.vcloud.networkpredictor;

/** A download speed sample fed to the speed predictor. */
public interface ISpeedRecordOld {
}
