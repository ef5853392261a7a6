/*
 * Holds upload transport options mapped from JSON: an HTTPS switch, an image upload host name,
 * failure and timeout limits, slice size, slice timeout and retry counts, and a socket count.
 * Three fields are final and set in the constructor, and the rest use field initializers. a
 * returns a new instance with all these initial values, and the getters only read fields.
 */
package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

public final class UploadSettings implements a<UploadSettings> {
    @SerializedName("upload_enable_https")
    public boolean uploadEnableHttps = true;
    @SerializedName("upload_image_domain")
    public String uploadImageDomain = "vas-alisg16.upload.example";
    /**
     * This field and the next two are final and get 60, 30 and 524288 in the constructor rather
     * than from initializers; the other numeric fields stay mutable.
     */
    @SerializedName("upload_max_fail_time")
    public final int uploadMaxFailTime;
    @SerializedName("upload_tran_timeout_unit")
    public final int uploadTranTimeoutUnit;
    @SerializedName("upload_slice_size")
    public final int uploadSliceSize;
    @SerializedName("upload_slice_timeout")
    public int uploadSliceTimeout = 40;
    /**
     * Slice retries (2) and whole-file retries (1) are kept as separate counts; this class does
     * not combine them.
     */
    @SerializedName("upload_slice_retry_count")
    public int uploadSliceRetryCount = 2;
    @SerializedName("upload_slice_file_retry_count")
    public int uploadSliceFileRetryCount = 1;
    @SerializedName("upload_socket_num")
    public int uploadSocketNum = 1;

    public UploadSettings() {
        this.uploadMaxFailTime = 60;
        this.uploadTranTimeoutUnit = 30;
        // 524288 equals 512 × 1024.
        this.uploadSliceSize = 524288;
    }

    public UploadSettings a() {
        return new UploadSettings();
    }

    public final String getUploadImageDomain() {
        return this.uploadImageDomain;
    }

    public final int getUploadMaxFailTime() {
        return this.uploadMaxFailTime;
    }

    public final int getUploadSliceFileRetryCount() {
        return this.uploadSliceFileRetryCount;
    }

    public final int getUploadSliceRetryCount() {
        return this.uploadSliceRetryCount;
    }

    public final int getUploadSliceSize() {
        return this.uploadSliceSize;
    }

    public final int getUploadSliceTimeout() {
        return this.uploadSliceTimeout;
    }

    public final int getUploadSocketNum() {
        return this.uploadSocketNum;
    }

    public final int getUploadTranTimeoutUnit() {
        return this.uploadTranTimeoutUnit;
    }

    public final boolean getUploadEnableHttps() {
        return this.uploadEnableHttps;
    }
}
