/*
 * Stand-in for the maker's uploader SDK: com.ss.ttuploader.TTImageUploader.
 * The maker's storage service is not available here: start() answers at once that the image
 * failed (event 4, error code ERROR_NOT_AVAILABLE), then that the upload is over (event 0).
 */
package com.ss.ttuploader;

/** Uploads images read from a TTMediaDataReader; this stand-in reports every upload as failed. */
public class TTImageUploader {
    /** Error code of an upload that could not run because no upload service is available. */
    public static final long ERROR_NOT_AVAILABLE = -1L;

    private TTImageUploaderListener listener;
    private TTMediaDataReader reader;
    private boolean stopped;

    public TTImageUploader(int type) {
    }

    public void setListener(TTImageUploaderListener listener) {
        this.listener = listener;
    }

    public void setUserKey(String userKey) {
    }

    public void setAuthorization(String authorization) {
    }

    public void setEnableHttps(int enable) {
    }

    public void setImageUploadDomain(String domain) {
    }

    public void setMaxFailTime(int seconds) {
    }

    public void setTranTimeOutUnit(int seconds) {
    }

    public void setSliceSize(int size) {
    }

    public void setSliceTimeout(int seconds) {
    }

    public void setSliceReTryCount(int count) {
    }

    public void setFileRetryCount(int count) {
    }

    public void setSocketNum(int count) {
    }

    public void setPreheatUploader(boolean preheat) {
    }

    public void setMediaDataReader(TTMediaDataReader reader, int fileCount) {
        this.reader = reader;
    }

    public void start() {
        stopped = false;
        notifyNotAvailable();
    }

    public void allowContinueUpload() {
        start();
    }

    public void stop() {
        stopped = true;
    }

    public void close() {
        stopped = true;
        listener = null;
        reader = null;
    }

    private void notifyNotAvailable() {
        TTImageUploaderListener l = listener;
        if (l == null || stopped) {
            return;
        }
        TTImageInfo info = new TTImageInfo();
        info.mErrcode = ERROR_NOT_AVAILABLE;
        l.onNotify(4, 0L, info);
        l.onNotify(0, 0L, null);
    }
}
