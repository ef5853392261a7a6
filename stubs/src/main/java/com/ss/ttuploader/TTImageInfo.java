/*
 * Stand-in for the maker's uploader SDK: com.ss.ttuploader.TTImageInfo.
 */
package com.ss.ttuploader;

/** Result of one image upload: the stored object's key, or the error code. */
public class TTImageInfo {
    public String mImageToskey;
    public long mErrcode;
}
