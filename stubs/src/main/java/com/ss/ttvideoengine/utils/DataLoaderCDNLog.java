/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.utils.DataLoaderCDNLog (a CDN
 * access report of the data loader; this stand-in's loader sends none).
 */
package com.ss.ttvideoengine.utils;

/** A CDN access report of the data loader. */
public class DataLoaderCDNLog {
}
