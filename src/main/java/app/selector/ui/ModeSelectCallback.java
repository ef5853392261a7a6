/*
 * Holds the launcher, config and activity for the mode-select dialog's listener. SelectorLauncher
 * passes a new one to the dialog it shows in the default mode, and all three fields are fixed at
 * construction.
 */
package app.selector.ui;

import androidx.fragment.app.FragmentActivity;

import app.photo.upload.PhotoUploadCallback;

/**
 * 模式选择回调
 * @param launcher 启动器
 * @param config 配置
 * @param activity 活动
 */
public final class ModeSelectCallback implements PhotoUploadCallback {
    public final SelectorLauncher launcher;
    public final SelectConfig config;
    public final FragmentActivity activity;

    public ModeSelectCallback(SelectorLauncher launcher, SelectConfig config, FragmentActivity activity) {
        super();
        this.launcher = launcher;
        this.config = config;
        this.activity = activity;
    }

}
