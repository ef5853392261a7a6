/*
 * Stand-in for the maker's downloader SDK: com.ss.android.socialbase.downloader.downloader.Downloader.
 * Downloads over OkHttp on a worker thread into savePath/name and tells the listener on the main thread.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Runs downloads and keeps their listeners by id. */
public final class Downloader {
    private static volatile Downloader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();
    private final Map<Integer, AbsDownloadListener> listeners = new ConcurrentHashMap<>();

    private Downloader() {
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader();
                }
            }
        }
        return instance;
    }

    /** A new download task to configure and start. */
    public static DownloadTask with(Context context) {
        return new DownloadTask(getInstance(context));
    }

    public void cancel(int id) {
        cancel(id, true);
    }

    /** Cancels the download; the listener is told it was cancelled. */
    public void cancel(int id, boolean deleteFile) {
        Call call = calls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    public void removeMainThreadListener(int id, AbsDownloadListener listener) {
        listeners.remove(id, listener);
    }

    /** Starts a download of url to savePath/name; returns its id. */
    public int start(String url, String savePath, String name, AbsDownloadListener listener) {
        int id = nextId.getAndIncrement();
        DownloadInfo info = new DownloadInfo(id, url, savePath, name);
        if (listener != null) {
            listeners.put(id, listener);
        }
        if (url == null || savePath == null || name == null) {
            fail(info, "bad download request");
            return id;
        }
        Call call;
        try {
            call = client.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            fail(info, e.getMessage());
            return id;
        }
        calls.put(id, call);
        executor.execute(() -> run(info, call));
        return id;
    }

    private void run(DownloadInfo info, Call call) {
        File dir = new File(info.getSavePath());
        File part = new File(dir, info.getName() + ".part");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            File target = new File(dir, info.getName());
            if (target.exists() && !target.delete() || !part.renameTo(target)) {
                throw new IOException("cannot write " + target);
            }
            calls.remove(info.getId());
            post(info, l -> l.onSuccessed(info));
        } catch (IOException e) {
            part.delete();
            if (call.isCanceled()) {
                post(info, l -> l.onCanceled(info));
            } else {
                calls.remove(info.getId());
                fail(info, e.getMessage());
            }
        }
    }

    private void fail(DownloadInfo info, String message) {
        f.q.b.o.a.f.a error = new f.q.b.o.a.f.a(-1, message);
        post(info, l -> l.onFailed(info, error));
    }

    private interface Outcome {
        void tell(AbsDownloadListener listener);
    }

    private void post(DownloadInfo info, Outcome outcome) {
        mainHandler.post(() -> {
            AbsDownloadListener listener = listeners.remove(info.getId());
            if (listener != null) {
                outcome.tell(listener);
            }
        });
    }
}
