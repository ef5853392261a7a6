/*
 * RxJava source that deletes every cache directory returned by StorageUtils.getAllDirs, skipping
 * null entries, then emits true once; CacheSizeItem subscribes to it on the IO scheduler when the
 * cache row is clicked.
 */
package app.cache.view;

import java.io.File;
import java.util.Queue;

import f.a.c.b.storage.StorageUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 清理缓存的 RxJava 发射源
 */
public final class CacheClearer<T> implements ObservableOnSubscribe<T> {
    public static final CacheClearer instance = new CacheClearer();

    /**
     * 执行缓存清理
     * 
     * @param emitter 发射器，用于发射清理完成信号
     */
    @Override
    public final void subscribe(ObservableEmitter<T> emitter) {
        // 获取缓存目录列表
        Queue<File> cacheDirs = StorageUtils.INSTANCE.getAllDirs();
        // 遍历并删除所有缓存目录
        while (!cacheDirs.isEmpty()) {
            File dir = cacheDirs.poll();
            if (dir != null) {
                StorageUtils.INSTANCE.deleteRecursively(dir, false);
            }
        }

        // 发射完成信号
        ((ObservableEmitter) emitter).onNext(true);
    }
}
