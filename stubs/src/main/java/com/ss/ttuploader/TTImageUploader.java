/*
 * Stand-in for the maker's uploader SDK: com.ss.ttuploader.TTImageUploader.
 * A small working uploader: on a worker thread it reads each file through the TTMediaDataReader and POSTs
 * its bytes to <scheme>://<image upload domain>/upload (https unless setEnableHttps(0)), the authorization in
 * the Authorization header and the user key in X-Upload-User. The server answers JSON with the stored object's
 * key, {"key": "..."}; a non-2xx status, or a non-zero "code" in the answer, refuses the upload.
 * The listener hears 1 progress (percent sent), 3 one image stored (info.mImageToskey), 4 one image failed
 * (info.mErrcode: the server's code, else the HTTP status, else an ERROR_* below), then 0 all done.
 * A preheated uploader (setPreheatUploader(true)) waits after start() until allowContinueUpload().
 * The slice, socket and fail-time settings of the maker's sliced upload are taken and not used.
 */
package com.ss.ttuploader;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

/** Uploads images read from a TTMediaDataReader to the image upload domain. */
public class TTImageUploader {
    /** The file could not be opened or read through the reader. */
    public static final long ERROR_READ = -2L;
    /** The upload domain could not be reached or did not answer. */
    public static final long ERROR_NETWORK = -3L;

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private volatile TTImageUploaderListener listener;
    private volatile TTMediaDataReader reader;
    private volatile int fileCount;
    private volatile String authorization = "";
    private volatile String userKey = "";
    private volatile boolean https = true;
    private volatile String domain = "";
    private volatile int timeoutSeconds = 30;
    private volatile int sliceSize = 512 * 1024;
    private volatile int fileRetryCount;
    private volatile boolean stopped;
    private volatile Call call;
    private boolean preheat;
    private boolean started;
    private boolean continueAllowed;
    private boolean running;

    public TTImageUploader(int type) {
    }

    public void setListener(TTImageUploaderListener listener) {
        this.listener = listener;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey == null ? "" : userKey;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization == null ? "" : authorization;
    }

    /** 1 sends over https, 0 over http. */
    public void setEnableHttps(int enable) {
        this.https = enable != 0;
    }

    /** Host (and port) the images go to. */
    public void setImageUploadDomain(String domain) {
        this.domain = domain == null ? "" : domain;
    }

    public void setMaxFailTime(int seconds) {
    }

    /** Connect, read and write timeout of the request, in seconds. */
    public void setTranTimeOutUnit(int seconds) {
        if (seconds > 0) {
            this.timeoutSeconds = seconds;
        }
    }

    /** Bytes read from the reader, and sent, at a time. */
    public void setSliceSize(int size) {
        if (size > 0) {
            this.sliceSize = size;
        }
    }

    public void setSliceTimeout(int seconds) {
    }

    public void setSliceReTryCount(int count) {
    }

    /** How many times a file is sent again after the domain could not be reached. */
    public void setFileRetryCount(int count) {
        this.fileRetryCount = Math.max(0, count);
    }

    public void setSocketNum(int count) {
    }

    public synchronized void setPreheatUploader(boolean preheat) {
        this.preheat = preheat;
    }

    public void setMediaDataReader(TTMediaDataReader reader, int fileCount) {
        this.reader = reader;
        this.fileCount = fileCount;
    }

    /** Starts the upload on a worker thread; a preheated uploader waits for allowContinueUpload. */
    public void start() {
        synchronized (this) {
            stopped = false;
            started = true;
            if ((preheat && !continueAllowed) || running) {
                return;
            }
            running = true;
        }
        new Thread(this::run, "TTImageUploader").start();
    }

    /** The data of a preheated uploader is ready: the upload goes on once it was started. */
    public void allowContinueUpload() {
        synchronized (this) {
            continueAllowed = true;
            if (!started) {
                return;
            }
        }
        start();
    }

    public void stop() {
        stopped = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
    }

    public void close() {
        stop();
        listener = null;
        reader = null;
    }

    private void run() {
        TTMediaDataReader source = reader;
        int count = fileCount;
        for (int i = 0; i < count && !stopped; i++) {
            long begin = System.currentTimeMillis();
            TTImageInfo info = upload(source, i);
            UploadEventManager.instance.add(info, System.currentTimeMillis() - begin);
            if (!stopped) {
                notifyListener(info.mErrcode == 0 ? 3 : 4, 0L, info);
            }
        }
        synchronized (this) {
            running = false;
        }
        if (!stopped) {
            notifyListener(0, 0L, null);
        }
    }

    private TTImageInfo upload(TTMediaDataReader source, int index) {
        TTImageInfo info = new TTImageInfo();
        byte[] data = source != null ? readAll(source, index) : null;
        if (data == null) {
            info.mErrcode = ERROR_READ;
            return info;
        }
        Request request = new Request.Builder()
                .url((https ? "https://" : "http://") + domain + "/upload")
                .header("Authorization", authorization)
                .header("X-Upload-User", userKey)
                .post(new SliceBody(data))
                .build();
        OkHttpClient client = CLIENT.newBuilder().connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS).writeTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
        for (int attempt = 0; ; attempt++) {
            call = client.newCall(request);
            try (Response response = call.execute()) {
                String text = response.body() != null ? response.body().string() : "";
                JSONObject answer;
                try {
                    answer = new JSONObject(text);
                } catch (JSONException e) {
                    answer = new JSONObject();
                }
                info.mErrcode = answer.optLong("code", response.isSuccessful() ? 0L : response.code());
                if (info.mErrcode == 0 && !response.isSuccessful()) {
                    info.mErrcode = response.code();
                }
                if (info.mErrcode == 0) {
                    info.mImageToskey = answer.optString("key", "");
                }
                return info;
            } catch (IOException e) {
                if (stopped || attempt >= fileRetryCount) {
                    info.mErrcode = ERROR_NETWORK;
                    return info;
                }
            }
        }
    }

    /** Reads the whole file slice by slice; null when it cannot be opened or read. */
    private byte[] readAll(TTMediaDataReader source, int index) {
        try {
            if (source.open(index) < 0) {
                return null;
            }
            long size = source.getValue(index, 0);
            if (size <= 0 || size > Integer.MAX_VALUE) {
                return null;
            }
            byte[] data = new byte[(int) size];
            int offset = 0;
            while (offset < data.length) {
                byte[] slice = new byte[Math.min(sliceSize, data.length - offset)];
                int read = source.read(index, offset, slice, slice.length);
                if (read <= 0) {
                    return null;
                }
                System.arraycopy(slice, 0, data, offset, read);
                offset += read;
            }
            return data;
        } finally {
            source.close(index);
        }
    }

    private void notifyListener(int what, long parameter, TTImageInfo info) {
        TTImageUploaderListener l = listener;
        if (l != null) {
            l.onNotify(what, parameter, info);
        }
    }

    /** The file's bytes, written a slice at a time with a progress event after each. */
    private final class SliceBody extends RequestBody {
        private final byte[] data;

        SliceBody(byte[] data) {
            this.data = data;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return data.length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            for (int offset = 0; offset < data.length; ) {
                int length = Math.min(sliceSize, data.length - offset);
                sink.write(data, offset, length);
                offset += length;
                notifyListener(1, offset * 100L / data.length, null);
            }
        }
    }
}
