/*
 * Stand-in for the maker's video engine SDK: com.ss.ttvideoengine.TTVideoEngine.
 * Keeps the engine options the app sets, and runs the data loader: preload tasks fetch the first
 * bytes of a stream over OkHttp into the cache folder, and cache info reads those files back.
 * This stand-in plays nothing itself.
 */
package com.ss.ttvideoengine;

import android.content.Context;
import android.util.SparseArray;

import com.ss.ttvideoengine.model.VideoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A video engine instance's options, and the process-wide data loader (preload cache). */
public class TTVideoEngine {
    /** Key of setStringValue: the data loader's cache folder. */
    public static final int DATALOADER_KEY_STRING_CACHEDIR = 0;
    /** Key of setIntValue: the data loader's cache size in bytes. */
    public static final int DATALOADER_KEY_INT_MAXCACHESIZE = 1;

    private static final SparseArray<Object> loaderValues = new SparseArray<>();
    private static final Map<String, Future<?>> tasks = new ConcurrentHashMap<>();
    private static final Map<String, Long> mediaSizes = new ConcurrentHashMap<>();
    private static volatile DataLoaderListener dataLoaderListener;
    private static volatile ExecutorService loaderExecutor;
    private static volatile OkHttpClient httpClient;
    private static volatile File cacheDir;

    private final SparseArray<Integer> intOptions = new SparseArray<>();
    private final int engineType;
    private Object networkClient;
    private boolean stopped;

    public TTVideoEngine(Context context, int engineType) {
        this.engineType = engineType;
    }

    /**
     * In this stub the option is only stored and nothing reads intOptions, whereas the real engine
     * applies each option to its player.
     */
    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    /** The HTTP client the engine uses to fetch video models. */
    public void setNetworkClient(Object client) {
        this.networkClient = client;
    }

    /** Milliseconds watched; this engine plays nothing, so 0. */
    public int getWatchedDuration() {
        return 0;
    }

    /**
     * In this stub stop only sets a flag that nothing reads, whereas the real engine stops its
     * playback.
     */
    public void stop() {
        stopped = true;
    }

    public static void setIntValue(int key, int value) {
        synchronized (loaderValues) {
            loaderValues.put(key, value);
        }
    }

    public static void setStringValue(int key, String value) {
        synchronized (loaderValues) {
            loaderValues.put(key, value);
        }
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        dataLoaderListener = listener;
    }

    /** Starts the data loader: its cache folder (set earlier, else under the app cache) and workers. */
    public static synchronized void startDataLoader(Context context) {
        if (loaderExecutor != null) {
            return;
        }
        Object dir;
        synchronized (loaderValues) {
            dir = loaderValues.get(DATALOADER_KEY_STRING_CACHEDIR);
        }
        File folder = dir instanceof String ? new File((String) dir) : new File(context.getCacheDir(), "video_cache");
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IllegalStateException("cannot create video cache folder " + folder);
        }
        cacheDir = folder;
        httpClient = new OkHttpClient();
        loaderExecutor = Executors.newFixedThreadPool(2);
    }

    /** How much of the file with this key is cached; null when nothing is. */
    public static DataLoaderHelper.DataLoaderCacheInfo getCacheInfo(String fileKey) {
        File file = cacheFile(fileKey);
        if (file == null || !file.isFile()) {
            return null;
        }
        DataLoaderHelper.DataLoaderCacheInfo info = new DataLoaderHelper.DataLoaderCacheInfo();
        info.mCacheSizeFromZero = file.length();
        Long size = mediaSizes.get(fileKey);
        info.mMediaSize = size != null ? size : Long.MAX_VALUE;
        return info;
    }

    /** Queues a preload of the first preloadSize bytes of the item's stream. */
    public static void addTask(PreloaderVideoModelItem item) {
        ExecutorService executor = loaderExecutor;
        VideoInfo videoInfo = item.videoModel != null ? item.videoModel.getVideoInfo(item.resolution, true) : null;
        String url = videoInfo != null ? videoInfo.getValueStr(VideoInfo.VALUE_MAIN_URL) : null;
        if (executor == null || url == null || url.isEmpty()) {
            report(item, 3, null);
            return;
        }
        if (tasks.containsKey(url)) {
            return;
        }
        tasks.put(url, executor.submit(() -> {
            try {
                report(item, 2, fetch(url, item.preloadSize));
            } catch (InterruptedException e) {
                report(item, 5, null);
            } catch (Exception e) {
                DataLoaderListener listener = dataLoaderListener;
                if (listener != null) {
                    listener.dataLoaderError(url, 0, new com.ss.ttvideoengine.utils.Error(-1, String.valueOf(e)));
                }
                report(item, 3, null);
            } finally {
                tasks.remove(url);
            }
        }));
    }

    public static void cancelPreloadTask(String key) {
        Future<?> task = key != null ? tasks.remove(key) : null;
        if (task != null) {
            task.cancel(true);
        }
    }

    public static void cancelAllPreloadTasks() {
        for (String key : tasks.keySet()) {
            cancelPreloadTask(key);
        }
    }

    private static DataLoaderHelper.DataLoaderTaskProgressInfo fetch(String url, long size) throws Exception {
        File file = cacheFile(url);
        DataLoaderHelper.DataLoaderTaskProgressInfo progress = new DataLoaderHelper.DataLoaderTaskProgressInfo();
        progress.mKey = url;
        long have = file.isFile() ? file.length() : 0;
        if (have < size) {
            Request request = new Request.Builder().url(url).header("Range", "bytes=" + have + "-" + (size - 1)).build();
            try (Response response = httpClient.newCall(request).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                boolean partial = response.code() == 206;
                String range = response.header("Content-Range");
                if (range != null && range.lastIndexOf('/') >= 0) {
                    String total = range.substring(range.lastIndexOf('/') + 1);
                    if (!total.equals("*")) {
                        mediaSizes.put(url, Long.parseLong(total));
                    }
                } else if (!partial && response.body().contentLength() >= 0) {
                    mediaSizes.put(url, response.body().contentLength());
                }
                long written = partial ? have : 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file, partial)) {
                    int n;
                    while (written < size && (n = in.read(buffer)) != -1) {
                        if (Thread.interrupted()) {
                            throw new InterruptedException();
                        }
                        out.write(buffer, 0, n);
                        written += n;
                    }
                }
            }
        }
        progress.mCacheSizeFromZero = file.length();
        Long mediaSize = mediaSizes.get(url);
        progress.mMediaSize = mediaSize != null ? mediaSize : -1;
        return progress;
    }

    private static File cacheFile(String key) {
        File dir = cacheDir;
        if (dir == null || key == null) {
            return null;
        }
        return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.length());
    }

    private static void report(PreloaderVideoModelItem item, int key, DataLoaderHelper.DataLoaderTaskProgressInfo progress) {
        IPreLoaderItemCallBackListener listener = item.callBackListener;
        if (listener != null) {
            PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(key);
            info.preloadDataInfo = progress;
            listener.preloadItemInfo(info);
        }
    }
}
