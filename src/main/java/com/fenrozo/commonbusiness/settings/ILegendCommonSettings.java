/*
 * Declares the fifteen settings groups that ILegendCommonSettings$$Impl serves, one getter per
 * group, each returning a typed object.
 */
package com.fenrozo.commonbusiness.settings;

import com.bytedance.news.common.settings.api.annotation.ISettings;

import app.config2.CommonSettings;
import app.config2.DesktopWidgetSettings;
import app.config2.DomainSettings;
import app.config2.FileManagerSettings;
import app.config2.LatexSettings;
import app.config2.ProfileSettings;
import app.config2.ShareAbDialogSettings;
import app.config2.ShareSettings;
import app.config2.SolutionSettings;
import app.config2.SubmitSettings;
import app.config2.MinRttSettings;
import app.config2.UploadOriginImageSettings;
import app.config2.UploadSettings;
import app.config2.VideoSettings;
import app.config2.WebviewSettings;
import f.b.w.a.b.g.i.b;

/**
 * This storageKey value is also the key commonSettings reads and the prefix of the prefs key in
 * updateSettings.
 */
@b(storageKey = "h_in_common_settings")
public interface ILegendCommonSettings extends ISettings {

    VideoSettings videoSettings();

    UploadSettings uploadSettings();

    SubmitSettings submitSettings();

    LatexSettings latexSettings();

    CommonSettings commonSettings();

    /**
     * The implementation reads this from key h_in_time_correct_settings.
     */
    MinRttSettings timeCorrectSettings();

    ProfileSettings profileSettings();

    ShareSettings shareSettings();

    /**
     * Its key, share_text_122_ab_switch, is the only one without the h_in_ prefix.
     */
    ShareAbDialogSettings shareABDialogSettings();

    UploadOriginImageSettings uploadOriginImageSettings();

    SolutionSettings solutionSettings();

    FileManagerSettings fileManagerSettings();

    WebviewSettings webviewSettings();

    DesktopWidgetSettings desktopWidgetSettings();

    DomainSettings legalDomainSettings();
}
