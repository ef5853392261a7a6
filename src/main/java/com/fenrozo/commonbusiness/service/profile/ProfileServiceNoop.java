package com.fenrozo.commonbusiness.service.profile;

import androidx.fragment.app.Fragment;

import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUserLevelConf;

/**
 * Implements IProfileService with a blank Fragment, ignored config updates and no icon.
 */
public final class ProfileServiceNoop implements IProfileService {

    @Override
    public Fragment getProfileFragment() {
        return new Fragment();
    }

    @Override
    public void updateConfig(PB_SS_Settings$SSUserLevelConf config) {

    }

    @Override
    public int getLevelMiniIcon(int level) {
        // 0 is not a valid resource id, so every level maps to no icon.
        return 0;
    }
}
