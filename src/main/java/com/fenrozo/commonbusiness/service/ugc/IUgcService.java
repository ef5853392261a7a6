/*
 * Declares UGC answer features: the subjects that have UGC answers, a points hint dialog, the UGC
 * square page, a feature switch, LiveData for new answers and unread tags, and config updates.
 */
package com.fenrozo.commonbusiness.service.ugc;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.welsato.h.ss_settings.proto.PB_SS_Settings$SSUgcPublicFilterConf;

import java.util.List;

public interface IUgcService {

    /**
     * 获取有Ugc答案的主学科
     * @return list<subjectId>
     */
    List<Integer> getUgcSubjects();

    /**
     * 获取积分提示Dialog
     * @return pointsHintDialog
     */
    DialogFragment getPointsHintDialog();

    /**
     * 获取Ugc广场页面
     * @return ugcSquareFragment
     */
    Fragment getUgcSquareFragment();

    /**
     * 是否可展示Ugc功能
     * @return boolean
     */
    boolean showUgcFeature();

    /**
     * 获取Ugc新答案的LiveData
     * @return LiveData<Long>
     */
    MutableLiveData<Long> ugcNewAnswerLiveData();

    /**
     * 获取是否存在未读tag的LiveData
     * @return LiveData<Boolean>
     */
    MutableLiveData<Boolean> ugcNewTagLiveData();

    /**
     * Takes the public filter settings message; how it is applied is left to the implementation.
     */
    void updateUgcConfig(PB_SS_Settings$SSUgcPublicFilterConf ssUgcPublicFilterConf);

}
