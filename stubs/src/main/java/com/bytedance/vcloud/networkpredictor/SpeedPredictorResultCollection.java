/*
 * Stand-in for the maker's video network-speed and ABR SDK: com.bytedance.vcloud.networkpredictor.SpeedPredictorResultCollection.
 */
package com.bytedance.vcloud.networkpredictor;

/** Results of the network speed predictor. */
public class SpeedPredictorResultCollection {
}
