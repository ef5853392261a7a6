/*
 * Zip function that attaches the image file to the request's ShareTempData, then mutates and
 * returns that same object.
 */
package app.practice.share;

import app.practice.share.PracticeShareDataProvider.ShareTempData;

import java.io.File;

import io.reactivex.functions.BiFunction;

public final class ShareFileCombiner<T1, T2, R> implements BiFunction {
    public static final ShareFileCombiner INSTANCE = new ShareFileCombiner<>();

    @Override
    public Object apply(Object o, Object file) {
        ShareTempData data = (ShareTempData) o;
        // NO_FILE is matched by identity, so only that exact marker becomes a null file; any other
        // File instance is attached as is.
        data.file = file == ShareErrorMapper.NO_FILE ? null : (File) file;
        return data;
    }
}
