/*
 * UGC service with the feature turned off: no subjects, no hint dialog, a blank page and LiveData
 * that hold no value.
 */
package com.fenrozo.commonbusiness.service.ugc;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUgcPublicFilterConf;

import java.util.List;

import kotlin.collections.EmptyList;

public final class UgcServiceNoop implements IUgcService {
    @Override
    public List<Integer> getUgcSubjects() {
        // Kotlin's shared read-only empty list, so adding to it throws
        // UnsupportedOperationException.
        return EmptyList.INSTANCE;
    }

    @Override
    public DialogFragment getPointsHintDialog() {
        return null;
    }

    @Override
    public Fragment getUgcSquareFragment() {
        return new Fragment();
    }

    @Override
    public boolean showUgcFeature() {
        return false;
    }

    @Override
    public MutableLiveData<Long> ugcNewAnswerLiveData() {
        // A new instance is created on every call, so a value posted to one is not seen by
        // observers of another.
        return new MutableLiveData<>();
    }

    @Override
    public MutableLiveData<Boolean> ugcNewTagLiveData() {
        return new MutableLiveData<>();
    }

    @Override
    public void updateUgcConfig(PB_SS_Settings$SSUgcPublicFilterConf ssUgcPublicFilterConf) {

    }
}
