package com.fenrozo.business.ugc;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.ugc.filter.UgcFilterConfig;
import app.ugc.square.UgcSquareFragment;
import app.ui.dialog2.PointsHintDialog;

import com.fenrozo.commonbusiness.service.ugc.IUgcService;
import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUgcPublicFilterConf;

import java.util.List;

/**
 * The question square (UGC) of this build: its tab is shown, and the new-answer count and the
 * unread-tag flag are one shared LiveData each, so every screen sees the same values.
 */
public final class UgcServiceImpl implements IUgcService {
    private static final MutableLiveData<Long> NEW_ANSWER = new MutableLiveData<>();
    private static final MutableLiveData<Boolean> NEW_TAG = new MutableLiveData<>();

    @Override
    public List<Integer> getUgcSubjects() {
        return UgcFilterConfig.getSubjects();
    }

    @Override
    public DialogFragment getPointsHintDialog() {
        return new PointsHintDialog();
    }

    @Override
    public Fragment getUgcSquareFragment() {
        return new UgcSquareFragment();
    }

    @Override
    public boolean showUgcFeature() {
        return true;
    }

    @Override
    public MutableLiveData<Long> ugcNewAnswerLiveData() {
        return NEW_ANSWER;
    }

    @Override
    public MutableLiveData<Boolean> ugcNewTagLiveData() {
        return NEW_TAG;
    }

    /** The server's grades and subjects become the square's filters that UgcFilterConfig serves. */
    @Override
    public void updateUgcConfig(PB_SS_Settings$SSUgcPublicFilterConf conf) {
        UgcFilterConfig.update(conf.grades, conf.subjects);
    }
}
