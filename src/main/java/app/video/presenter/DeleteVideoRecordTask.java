/*
 * Removes the single stored resume record from the VIDEO_RECORD repository after logging a
 * deletion message. It reads the JSON under VIDEO_RECORD_KEY, and only when a value exists does it
 * erase the key and parse that JSON into a VideoRecord.
 */
package app.video.presenter;

import com.bytedance.common.utility.Logger;

import app.base.BaseApplication;
import app.cache.KevaRepo;
import app.cache.KevaRepoManager;
import app.solution.VideoRecord;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;

public final class DeleteVideoRecordTask implements Runnable {
    public final static DeleteVideoRecordTask INSTANCE = new DeleteVideoRecordTask();

    @Override // java.lang.Runnable
    public final void run() {
        VideoRecord videoRecord;
        Logger.i("SolutionVideoDetailPresenter", "delete record");
        KevaRepo openRepo = KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD");
        String storedJson = openRepo.keva.getString("VIDEO_RECORD_KEY", null);
        if (storedJson != null) {
            // The key is erased before parsing, so the record is gone even if Gson throws on the
            // stored text.
            KevaRepoManager.INSTANCE.openRepo(BaseApplication.Companion.getInstance(), "VIDEO_RECORD").erase("VIDEO_RECORD_KEY");
            Object parsed = new Gson().fromJson(storedJson, (Type) VideoRecord.class);
            videoRecord = (VideoRecord) Primitives.wrap(VideoRecord.class).cast(parsed);
        }
    }
}
