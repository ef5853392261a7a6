/*
 * Stand-in for the maker's video network-speed and ABR SDK: com.bytedance.vcloud.abrmodule.IPlayStateSupplier.
 */
package com.bytedance.vcloud.abrmodule;

/** Supplies the player state to the ABR module. */
public interface IPlayStateSupplier {
}
