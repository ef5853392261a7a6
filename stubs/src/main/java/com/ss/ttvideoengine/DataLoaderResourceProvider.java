/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.DataLoaderResourceProvider.
 */
package com.ss.ttvideoengine;

/** Supplies resources (such as the cache folder) to the data loader. */
public interface DataLoaderResourceProvider {
}
