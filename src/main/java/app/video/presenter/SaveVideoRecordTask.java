/*
 * Works from values captured in the constructor and writes or clears the resume record in the
 * VIDEO_RECORD repository. The save path builds a VideoRecord, may write the cover bitmap to an
 * image file named from the video id, and stores the record as Gson JSON. The clear path reads any
 * stored JSON, erases the key and parses the text.
 */
package app.video.presenter;

import android.graphics.Bitmap;

import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import app.bitmap2.BitmapUtils;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.solution.VideoRecord;
import f.a.c.b.storage.StorageUtils;
import app.video.panel.VideoConfig;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

/**
 * Saves a resume record when progressRatio is within the configured save range, and otherwise
 * removes any stored record. Only one record is kept, under VIDEO_RECORD_KEY, so each save
 * replaces the previous one.
 */
public final class SaveVideoRecordTask implements Runnable {
    public final float progressRatio;
    public final VideoConfig playConfig;
    public final String videoId;
    public final long progress;
    public final Long itemId;
    public final String content;
    public final long duration;
    public final Bitmap cover;

    @Override // java.lang.Runnable
    public final void run() {
        // Both bounds are inclusive: with saveMinProgress 0.05 and saveMaxProgress 0.95, a ratio
        // of 0.95 saves while 0.96 or 0.04 clears. A NaN ratio fails both comparisons and clears.
        if (this.progressRatio <= this.playConfig.saveMaxProgress && this.progressRatio >= this.playConfig.saveMinProgress) {
            String vid = videoId;
            if (vid == null) {
                vid = "";
            }
            long progressValue = progress;
            Long itemIdValue = itemId;
            // A null id, item id or content is stored as an empty string, 0 or an empty string.
            long itemIdOrZero = itemIdValue != null ? itemIdValue.longValue() : 0;
            String contentValue = content;
            String contentText = contentValue != null ? contentValue : "";
            long durationValue = duration;
            VideoRecord videoRecord = new VideoRecord(vid, durationValue, progressValue, itemIdOrZero, contentText, null, 32);
            if (this.cover != null) {
                // The name comes from vid, so a null id gives video_frame_.png, and saves for the
                // same id reuse one file.
                StringBuilder builder = new StringBuilder("video_frame_");
                builder.append(videoRecord.vid);
                builder.append(".png");
                String fileName = builder.toString();
                BitmapUtils.INSTANCE.saveJpeg(this.cover, StorageUtils.INSTANCE.getImageFile(fileName), 80);
                // frameName is set only after the image write returns, so a record without a cover
                // keeps whatever the constructor left.
                videoRecord.frameName = fileName;
            }
            Logger.i("SolutionVideoDetailPresenter", "do save video record");
            KevaRepo openRepo = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD");
            String value = new Gson().toJson(videoRecord);
            openRepo.keva.storeString("VIDEO_RECORD_KEY", value);
            Logger.d("VideoResumeManager", "save video record");
            return;
        }
        // Clear path: the record is removed only when one is stored, and nothing is written.
        KevaRepo recordRepo = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD");
        String storedJson = recordRepo.keva.getString("VIDEO_RECORD_KEY", null);
        if (storedJson != null) {
            // Erased before parsing, so malformed stored JSON still leaves the key removed even
            // though fromJson then throws.
            KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD").erase("VIDEO_RECORD_KEY");
            Object parsed = new Gson().fromJson(storedJson, (Type) VideoRecord.class);
            VideoRecord videoRecord = (VideoRecord) Primitives.wrap(VideoRecord.class).cast(parsed);
        }
    }

    /**
     * itemId and content may be null and are defaulted in run; a null bitmap means no frame file
     * is written.
     */
    public SaveVideoRecordTask(float progressRatio, VideoConfig videoConfig, String videoId, long progress, Long itemId, String content, long duration, Bitmap bitmap) {
        this.progressRatio = progressRatio;
        this.playConfig = videoConfig;
        this.videoId = videoId;
        this.progress = progress;
        this.itemId = itemId;
        this.content = content;
        this.duration = duration;
        this.cover = bitmap;
    }
}
