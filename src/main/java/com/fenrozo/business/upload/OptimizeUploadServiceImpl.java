/*
 * Pre-warms image upload tasks and hands them out later by id. preHeatImageUpload builds a task
 * with a preheat uploader, starts fetching upload auth for it, caches it under a fresh id and
 * returns that id. startImageUploadTask later removes the task stored under that id and attaches
 * the request, or builds a new task when none is cached. Both methods hold lock, which guards the
 * cache and id generation here. preLoadAuth only starts an auth request whose result is dropped.
 */
package com.fenrozo.business.upload;

import com.bytedance.common.utility.Logger;
import com.welsato.h.auth.proto.PB_Auth$AuthReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.service.upload.IOptimizeUploadService;
import com.ss.ttuploader.TTImageUploader;

import app.imageupload.AuthErrorFallback;
import app.imageupload.AuthResponseMapper;
import app.imageupload.AuthorizationConsumer;
import app.imageupload.ImageUploadTask2;
import app.imageupload.UploadAuthCache;
import app.image.upload.ImageUploadRequest;
import app.common.result.ExecutorHub;

import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OptimizeUploadServiceImpl implements IOptimizeUploadService {
    /**
     * Shared by all instances through IdGenerator; ids start at 1 and are separate from the
     * counter in UploadServiceImpl.
     */
    public static long idCounter = 1L;
    public static final IdGenerator idGenerator = new IdGenerator(null);
    public final OptimizeUploadServiceImpl$UploadCache uploadCache = new OptimizeUploadServiceImpl$UploadCache(10);
    public final Object lock = new Object();

    @Override
    public ImageUploadTask2 startImageUploadTask(long param, ImageUploadRequest imageUploadRequest) {
        ImageUploadTask2 task;
        synchronized (lock) {
            // The entry is removed, so each preheated task is handed out at most once. Example:
            // preheat returns 7, so the first call with 7 gets that task, and a second call with 7
            // finds nothing and gets a new id.
            task = (ImageUploadTask2) this.uploadCache.remove(Long.valueOf(param));
            // fall back to a fresh task when nothing was preheated under this id
            if (param <= 0L || task == null) {
                // A param of zero or less always yields a new task, even if something was cached
                // under it.
                task = new ImageUploadTask2(idGenerator.nextId());
            }
            task.imageInput = imageUploadRequest;
        }
        return task;
    }

    @Override
    public void preLoadAuth() {
        // Runs only while no auth is cached. The request runs on the network scheduler, errors are
        // replaced by AuthErrorFallback's value, and the mapped result goes to ignoreResult.
        if (UploadAuthCache.auth.length() == 0) {
            Observable ob;
            if (UploadAuthCache.auth.length() > 0) {
                Logger.i("UploadManager", "[upload] getUploadAuthNotEmpty");
                ob = Observable.just(UploadAuthCache.auth);
            } else {
                Logger.i("UploadManager", "[upload] getUploadAuthNet");
                ob = Pb_In_Service.uploadAuthRxJava(new PB_Auth$AuthReq())
                        .onErrorReturn(AuthErrorFallback.instance)
                        .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                        .map(AuthResponseMapper.instance);
            }
            ob.subscribe(OptimizeUploadServiceImpl$IgnoreResultConsumer.ignoreResult);
        }
    }

    @Override
    public long preHeatImageUpload() {
        long id;
        synchronized (lock) {
            // The id is taken before the try, so it is returned even if building the task fails;
            // that id then has no cache entry, and startImageUploadTask gives the caller a new
            // task.
            id = idGenerator.nextId();
            try {
                ImageUploadTask2 task = new ImageUploadTask2(id);
                task.preheat = true;
                task.initUploader();
                TTImageUploader uploader = task.uploader;
                if (uploader != null) {
                    uploader.setPreheatUploader(true);
                }

                Observable ob;
                // With cached auth, Observable.just emits synchronously, so AuthorizationConsumer
                // runs before the task is cached; otherwise the value arrives later on the network
                // scheduler's thread.
                if (UploadAuthCache.auth.length() > 0) {
                    Logger.i("UploadManager", "[upload] getUploadAuthNotEmpty");
                    ob = Observable.just(UploadAuthCache.auth);
                } else {
                    Logger.i("UploadManager", "[upload] getUploadAuthNet");
                    ob = Pb_In_Service.uploadAuthRxJava(new PB_Auth$AuthReq())
                            .onErrorReturn(AuthErrorFallback.instance)
                            .subscribeOn(ExecutorHub.INSTANCE.getNetworkScheduler())
                            .map(AuthResponseMapper.instance);
                }
                ob.subscribe(new AuthorizationConsumer(task));

                // Storing the task may evict the oldest cached one once more than ten are held.
                this.uploadCache.put(id, task);
            } catch (Throwable ignored) {
                // preheating is best effort; the id is returned either way
            }
        }
        return id;
    }

    public static final class IdGenerator {
        public IdGenerator(DefaultConstructorMarker marker) {
        }

        /**
         * Returns the current counter and then advances it, so the first id is 1 and the next is
         * 2.
         */
        public final long nextId() {
            return OptimizeUploadServiceImpl.idCounter++;
        }
    }
}
