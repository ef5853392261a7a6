package app.practice.share;

import app.practice.share.PracticeShareDataProvider.ShareTempData;

import java.io.File;

import k2.a.q.b;

public final class ShareFileCombiner<T1, T2, R> implements b {
    public static final ShareFileCombiner INSTANCE = new ShareFileCombiner<>();

    @Override
    public Object a(Object o, Object file) {
        ShareTempData data = (ShareTempData) o;
        data.file = (File) file;
        return data;
    }
}
