/*
 * Callbacks a presenter uses to drive the feedback view: loading and error states, showing one
 * feedback message, and reaching the hosting fragment.
 */
package app.msgcenter.feedback;

import androidx.fragment.app.Fragment;

import com.welsato.h_in.message.proto.PB_H_In_Message$HInVideoFeedBack;

import app.base.ui.mvp.ViewMarker;

public interface FeedbackContract extends ViewMarker {
    void hideLoading();

    void showFeedback(PB_H_In_Message$HInVideoFeedBack feedback);

    void showLoading();

    void showError();

    Fragment getFragment();
}
