/*
 * ViewModel behind the submit flow. It saves bitmaps to files off the main thread and reports each
 * step to the shared SubmitMonitor. uploadImage saves the bitmap, records the upload start and
 * file size and hands the file to onSuccess, or logs a -1002 failure at SaveAndUpload.
 * uploadOriginImage saves an uncropped copy when a setting allows it, and detectWithEmSdk posts
 * its blur result to the loading LiveData. Subscriptions made here go into disposables, which
 * onCleared clears.
 */
package app.search.submit;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import app.animation.SolveStep;
import app.base.BaseApplication;
import app.bitmap.BlurDetector;
import app.bitmap.ImageSaver;
import app.cache.KevaRepoManager;
import app.camera.tracking.AlgorithmReporter;
import app.camera.tracking.SubmitMonitor;
import app.common.result.ExecutorHub;
import app.config2.LegendSettingsKt;
import app.config2.SubmitSettings;
import app.service.registry.ServiceRegistry;

import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;
import com.fenrozo.commonbusiness.service.main.IMainService;
import com.fenrozo.commonbusiness.service.upload.IOptimizeUploadService;
import com.fenrozo.commonbusiness.settings.ILegendCommonSettings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class SubmitViewModel extends ViewModel {

    /**
     * Token from the upload service's preheat call; 0 until startPreheat runs.
     */
    public long preheatToken;

    public String imageUrl;

    public File uncroppedFile;

    /**
     * Shared monitor instance; the stage, size and error fields written here are what it logs.
     */
    public final SubmitMonitor searchState = SubmitMonitor.Companion.getInstance();

    /**
     * Clearing it in onCleared disposes every subscription added here, so no callback reaches a
     * cleared model.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set and read through its accessors; it is not added to disposables.
     */
    public Disposable uploadDisposable;

    public final SubmitSettings uploadConfig = LegendSettingsKt.getSubmitSettings();

    /**
     * Written only by detectWithEmSdk and exposed read-only as loading.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    public final LiveData<Boolean> loading = loadingState;

    public final SubmitMonitor getSearchState() {
        return searchState;
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    public final void setUploadDisposable(Disposable disposable) {
        uploadDisposable = disposable;
    }

    public final Disposable getUploadDisposable() {
        return uploadDisposable;
    }

    public final LiveData<Boolean> getLoading() {
        return loading;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setUncroppedFile(File file) {
        uncroppedFile = file;
    }

    public final SubmitSettings getUploadConfig() {
        return uploadConfig;
    }

    @Override
    public void onCleared() {
        disposables.clear();
    }

    public void reset() {
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final File getUncroppedFile() {
        return uncroppedFile;
    }

    /**
     * Returns the same imageUrl field as getImageUrl.
     */
    public final String getSourceImageUrl() {
        return imageUrl;
    }

    public final long getPreheatToken() {
        return preheatToken;
    }

    public final void startPreheat() {
        preheatToken = ServiceRegistry.getService(IOptimizeUploadService.class).preHeatImageUpload();
    }

    /**
     * Each call adds one to search_success_num and to today's count; search_has_result_num goes up
     * only for COMPLETED. For example, stored counts 4 and 2 become 5 and 3 with COMPLETED, while
     * any other status gives 5 and 2.
     */
    public final void recordSearchStatus(final Model_ItemSearch$ItemSearchStatus status) {
        int searchCount = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.getInt("search_success_num", 0);
        KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeInt("search_success_num", searchCount + 1);
        ServiceRegistry.getService(IMainService.class).todaySearchNumAddition();
        if (status == Model_ItemSearch$ItemSearchStatus.COMPLETED) {
            int resultCount = KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.getInt("search_has_result_num", 0);
            KevaRepoManager.openRepo(BaseApplication.Companion.getInstance(), "default_sp").keva.storeInt("search_has_result_num", resultCount + 1);
        }
    }

    public void uploadImage(final Bitmap bitmap, final Function1<? super File, Unit> onSuccess, final Function1<? super Throwable, Unit> onError) {

        // Saving runs on the io scheduler and results arrive on the main thread. doOnSubscribe
        // marks the upload start when the chain is subscribed, before the save begins.
        Disposable disposable = new ImageSaver().saveBitmapAsync(bitmap, this.uploadConfig.getBitmapCompressFormat(), this.uploadConfig.getBitmapCompressQuality()).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                SubmitViewModel.this.getSearchState().markUploadStart(false);
            }
        }).subscribe(new Consumer() {

            @Override
            public void accept(Object value) {
                File file = (File) value;
                // The file length is recorded in the monitor before onSuccess runs.
                SubmitViewModel.this.getSearchState().setFileSize(file.length());
                onSuccess.invoke(file);
            }

        }, new Consumer() {
            @Override
            public void accept(Object value) {
                Throwable excp = (Throwable) value;
                onError.invoke(excp);
                SubmitMonitor monitor = SubmitViewModel.this.getSearchState();
                // The error code and message are set and the stage is recorded before
                // logFail, so the report carries them. onError has already run by this point.
                monitor.errorCode = -1002;
                monitor.errorInfo = "upload fail " + excp;
                monitor.currentStage = SolveStep.SaveAndUpload;
                SubmitViewModel.this.getSearchState().logFail(monitor.currentStage, (Long) null);
                SubmitViewModel.this.getSearchState().logUpload(false);
            }
        });
        this.disposables.add(disposable);

    }

    public void recordBitmapSize(Bitmap bitmap) {
        // Width times height in pixels, done in long after the cast; a 4000 by 3000 bitmap gives
        // 12000000.
        this.searchState.originSize = (long) bitmap.getWidth() * bitmap.getHeight();
        this.searchState.currentStage = SolveStep.SaveAndUpload;
        // The stage is set first so the photo request is logged at SaveAndUpload.
        this.searchState.logPhotoRequest();
    }

    public final void uploadOriginImage(Bitmap bitmap) {
        // This runs only when the setting's upload flag is true. On a save failure
        // UncroppedSaveErrorLogger only logs, so uncroppedFile keeps its earlier value.
        if (f.b.w.a.b.e.a(ILegendCommonSettings.class).uploadOriginImageSettings().getUpload()) {
            Disposable disposable = new ImageSaver().saveBitmapAsync(bitmap, this.uploadConfig.getBitmapCompressFormat(), this.uploadConfig.getBitmapCompressQuality()).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object value) {
                    setUncroppedFile((File) value);
                }
            }, UncroppedSaveErrorLogger.instance);
            this.disposables.add(disposable);
        }
    }

    public final void detectWithEmSdk(Bitmap bitmap) {
        // The stage is set at once on the calling thread, before the detection runs.
        searchState.currentStage = SolveStep.EmSdk;

        // Detection runs on the async scheduler, and its Boolean is set on loadingState from the
        // main thread, as setValue requires.
        Disposable disposable = new BlurDetector().detectBlur(bitmap).subscribeOn(ExecutorHub.INSTANCE.getAsyncScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                Boolean aBoolean = (Boolean) value;
                loadingState.setValue(aBoolean);
            }
        });
        this.disposables.add(disposable);
    }

    public void applyOriginImageUrl(String imageUrl) {
        AlgorithmReporter algorithmReporter = AlgorithmReporter.INSTANCE;
        // Writes the origin image url into the reporter's shared direction data, then reports that
        // same object.
        algorithmReporter.getAlgDirectionData().getInput().setOrigin_img_url(imageUrl);
        algorithmReporter = AlgorithmReporter.INSTANCE;
        algorithmReporter.reportAlgDirection(algorithmReporter.getAlgDirectionData());
    }
}
