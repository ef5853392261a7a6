/*
 * Declares profile features: the profile tab fragment, applying a user-level config message, and
 * mapping a level to a small icon resource.
 */
package com.fenrozo.commonbusiness.service.profile;

import androidx.fragment.app.Fragment;

import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUserLevelConf;

public interface IProfileService {

    Fragment getProfileFragment();

    void updateConfig(PB_SS_Settings$SSUserLevelConf config);

    int getLevelMiniIcon(int level);
}
