/*
 * Declares the five typed getters of a settings group saved under the annotation's storage key;
 * IABSettings$$Impl implements them.
 */
package com.fenrozo.commonbusiness.settings.ab;

import com.bytedance.news.common.settings.api.annotation.ISettings;


@f.b.w.a.b.g.i.b(storageKey = "h_in_ab_settings")
public interface IABSettings extends ISettings {

    int getClientAlgStatus();

    boolean getPageSearchEnable();

    boolean getSolutionListEnable();

    boolean getUgcPointsHintDialogEnable();

    boolean showExternalSearchFirst();

}
