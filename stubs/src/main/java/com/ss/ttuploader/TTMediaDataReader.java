/*
 * Stand-in for the maker's uploader SDK: com.ss.ttuploader.TTMediaDataReader.
 */
package com.ss.ttuploader;

/** Source of the bytes to upload, read by file index. getValue key 0 is the size. */
public interface TTMediaDataReader {
    int open(int fileIndex);

    int read(int fileIndex, long offset, byte[] data, int length);

    long getValue(int fileIndex, int key);

    int close(int fileIndex);
}
