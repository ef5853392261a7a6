/*
 * Stand-in for the maker's video network-speed and ABR SDK: com.bytedance.vcloud.mlcomponent_api.MLComponentManager.
 */
package com.bytedance.vcloud.mlcomponent_api;

/** Holder of the machine-learning components a predictor may use. */
public class MLComponentManager {
}
