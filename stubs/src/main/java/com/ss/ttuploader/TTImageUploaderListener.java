/*
 * Stand-in for the maker's uploader SDK: com.ss.ttuploader.TTImageUploaderListener.
 */
package com.ss.ttuploader;

/**
 * Upload events: 0 all done, 1 progress, 2 failed, 3 one image done (info carries its key),
 * 4 one image failed (info carries the error code).
 */
public interface TTImageUploaderListener {
    void onNotify(int what, long parameter, TTImageInfo info);
}
