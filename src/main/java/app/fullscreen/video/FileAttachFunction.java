package app.fullscreen.video;

import java.io.File;

import io.reactivex.functions.BiFunction;

/**
 * Mutates and returns the same ShareTempData instance, so the caller's object carries the attached
 * file.
 */
public final class FileAttachFunction<T1, T2, R> implements BiFunction<ShareDataProvider.ShareTempData, File, ShareDataProvider.ShareTempData> {
    public static final FileAttachFunction INSTANCE = new FileAttachFunction<>();

    @Override // io.reactivex.functions.BiFunction
    public ShareDataProvider.ShareTempData apply(ShareDataProvider.ShareTempData temp, File file) {
        temp.file = file == IgnoreErrorFunction.NO_FILE ? null : file;
        return temp;
    }
}
