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
 * Saves a resume record when aspectRatio is within the configured save range, and otherwise
 * removes any stored record. Only one record is kept, under VIDEO_RECORD_KEY, so each save
 * replaces the previous one.
 */
public final class SaveVideoRecordTask implements Runnable {
    public final float aspectRatio;
    public final VideoConfig playConfig;
    public final String videoId;
    public final long duration;
    public final Long position;
    public final String title;
    public final long timestamp;
    public final Bitmap cover;

    @Override // java.lang.Runnable
    public final void run() {
        // Both bounds are inclusive.
        if (this.aspectRatio <= this.playConfig.saveMaxProgress && this.aspectRatio >= this.playConfig.saveMinProgress) {
            String str = videoId;
            if (str == null) {
                str = "";
            }
            long durationValue = duration;
            Long positionValue = position;
            // A null id, position or title is stored as an empty string, 0 or an empty string.
            long longValue = positionValue != null ? positionValue.longValue() : 0;
            String titleValue = title;
            String str3 = titleValue != null ? titleValue : "";
            long timestampValue = timestamp;
            VideoRecord videoRecord = new VideoRecord(str, timestampValue, durationValue, longValue, str3, null, 32);
            if (this.cover != null) {
                // The frame file is named after the video id, e.g. video_frame_abc.png, so saving
                // the same video again overwrites its frame.
                StringBuilder builder = new StringBuilder("video_frame_");
                builder.append(videoRecord.vid);
                builder.append(".png");
                String fileName = builder.toString();
                BitmapUtils.INSTANCE.saveJpeg(this.cover, StorageUtils.INSTANCE.getImageFile(fileName), 80);
                // frameName is set only when a cover bitmap was given.
                videoRecord.frameName = fileName;
            }
            Logger.i("SolutionVideoDetailPresenter", "do save video record");
            KevaRepo openRepo = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD");
            String value = new Gson().toJson(videoRecord);
            openRepo.keva.storeString("VIDEO_RECORD_KEY", value);
            Logger.d("VideoResumeManager", "save video record");
            return;
        }
        // Out of range: erase the stored record, if one exists.
        KevaRepo openRepo2 = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD");
        String string = openRepo2.keva.getString("VIDEO_RECORD_KEY", null);
        if (string != null) {
            KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD").erase("VIDEO_RECORD_KEY");
            Object parsed = new Gson().fromJson(string, (Type) VideoRecord.class);
            VideoRecord videoRecord = (VideoRecord) Primitives.wrap(VideoRecord.class).cast(parsed);
        }
    }

    public SaveVideoRecordTask(float aspectRatio, VideoConfig videoConfig, String videoId, long duration, Long position, String title, long timestamp, Bitmap bitmap) {
        this.aspectRatio = aspectRatio;
        this.playConfig = videoConfig;
        this.videoId = videoId;
        this.duration = duration;
        this.position = position;
        this.title = title;
        this.timestamp = timestamp;
        this.cover = bitmap;
    }
}
