/*
 * Stand-in for the maker's video network-speed and ABR SDK: com.bytedance.vcloud.abrmodule.IInitParams.
 */
package com.bytedance.vcloud.abrmodule;

/** Start parameters of the ABR module. */
public interface IInitParams {
}
