/*
 * Exposes profile features to other modules: it forwards level settings to LevelConfig, creates a
 * new ProfileFragment on each call, and maps a level number to a small icon drawable.
 */
package com.fenrozo.business.profile;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUserLevelConf;
import com.fenrozo.commonbusiness.service.profile.IProfileService;

import app.profile.ProfileFragment;
import app.level.card.LevelConfig;

public final class ProfileServiceImpl implements IProfileService {
    public void updateConfig(PB_SS_Settings$SSUserLevelConf pB_SS_Settings$SSUserLevelConf) {
        LevelConfig.INSTANCE.updateLevels(pB_SS_Settings$SSUserLevelConf);
    }

    public Fragment getProfileFragment() {
        return new ProfileFragment();
    }

    /**
     * Levels 2 through 9 each have their own drawable, for example 9 gives mq. Any other value,
     * such as 0, 1, a negative number or 10, falls through to mp.
     */
    public int getLevelMiniIcon(int i) {
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        if (i != 6) {
                            if (i != 7) {
                                if (i != 8) {
                                    return i != 9 ? R.drawable.mp : R.drawable.mq;
                                }
                                return R.drawable.mr;
                            }
                            return R.drawable.mt;
                        }
                        return R.drawable.mo;
                    }
                    return R.drawable.mv;
                }
                return R.drawable.mu;
            }
            return R.drawable.ms;
        }
        return R.drawable.mw;
    }
}
