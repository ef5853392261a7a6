/*
 * RxJava source that adds up the lengths of everything under the cache directories and emits the
 * total as text such as "12.3MB". CacheSizeItem runs it on the IO scheduler and shows the result.
 */
package app.cache.view;

import java.io.File;
import java.util.Arrays;
import java.util.Queue;

import f.a.c.b.storage.StorageUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 计算缓存大小的 RxJava 发射源
 */
public final class CacheSizeCalculator<T> implements ObservableOnSubscribe<T> {
    public static final CacheSizeCalculator instance = new CacheSizeCalculator();

    /**
     * 计算缓存大小
     * 
     * @param emitter 发射器，用于发射计算结果
     */
    @Override
    public final void subscribe(ObservableEmitter<T> emitter) {
        // 获取缓存目录列表
        Queue<File> cacheDirs = StorageUtils.INSTANCE.getAllDirs();
        long totalSize = 0;

        // 遍历所有缓存目录，计算总大小
        while (!cacheDirs.isEmpty()) {
            File dir = cacheDirs.poll();
            if (dir != null) {
                File[] files = dir.listFiles();
                if (files != null) {
                    int length = files.length;
                    for (int i = 0; i < length; i++) {
                        File file = files[i];
                        if (file.isDirectory()) {
                            // Subdirectories go back into the same queue, so the loop walks the
                            // whole tree breadth-first without recursion.
                            cacheDirs.add(file);
                        }
                        // A directory's own length is counted as well as the files inside it.
                        totalSize += file.length();
                    }
                }
            }
        }

        // 格式化为 MB
        float size = ((float) totalSize) / 1024.0f / 1024.0f;
        Object[] objArray = {Float.valueOf(size)};
        String sizeText = String.format("%.1fMB", Arrays.copyOf(objArray, objArray.length));

        // 发射结果
        ((ObservableEmitter) emitter).onNext(sizeText);
    }
}
