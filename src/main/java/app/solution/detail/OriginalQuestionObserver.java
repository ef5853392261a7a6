/*
 * Observes a solution's original-image state and decides whether the activity's
 * OriginalQuestionView is shown. With neither a remote URL nor a local path, the view is hidden.
 * If a source exists and FeatureSwitch is off, the view is shown and bound to both sources with an
 * intent for OriginalQuestionActivity. If FeatureSwitch is on, the view is hidden.
 */
package app.solution.detail;

import android.content.Intent;
import android.view.View;

import app.homework.solve.R;
import app.view.effect.ViewUtils;
import app.search.result2.OriginalImageState;
import app.config.feature.FeatureSwitch;

import com.welsato.h.model_comm.proto.Model_Common$Image;
import com.fenrozo.business.solution.view.SolutionDetailActivity;
import com.fenrozo.common.uistandard.imageview.OriginalQuestionView;
import com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity;

import androidx.lifecycle.Observer;

import kotlin.text.StringsKt;

public final class OriginalQuestionObserver<T> implements Observer {
    public final SolutionDetailActivity activity;

    public OriginalQuestionObserver(SolutionDetailActivity solutionDetailActivity) {
        this.activity = solutionDetailActivity;
    }

    @Override
    public void onChanged(Object obj) {
        OriginalImageState originalImageState = (OriginalImageState) obj;
        boolean useRemoteUrl = true;
        String remoteUrl = originalImageState.remoteUrl;
        // Blank counts as missing, so a URL of only spaces is treated like null. The early return
        // happens only when both sources are missing.
        if (remoteUrl == null || StringsKt.isBlank(remoteUrl)) {
            String str = originalImageState.localPath;
            if (str == null || StringsKt.isBlank(str)) {
                OriginalQuestionView originalQuestionView = (OriginalQuestionView) this.activity.findCachedView(R.id.v3);
                if (originalQuestionView != null) {
                    ViewUtils.setVisibility(originalQuestionView, View.GONE);
                }
                return;
            }
        }
        if (!FeatureSwitch.isEnabled()) {
            OriginalQuestionView originalQuestionView2 = (OriginalQuestionView) this.activity.findCachedView(R.id.v3);
            if (originalQuestionView2 != null) {
                ViewUtils.setVisibility(originalQuestionView2, View.VISIBLE);
            }
            OriginalQuestionView originalQuestionView3 = (OriginalQuestionView) this.activity.findCachedView(R.id.v3);
            if (originalQuestionView3 != null) {
                // Both sources are passed along with an Intent targeting OriginalQuestionActivity;
                // the choice between them is left to bindImages.
                originalQuestionView3.bindImages(originalImageState.remoteUrl, originalImageState.localPath, new Intent(this.activity, OriginalQuestionActivity.class));
            }
            // The local path is used when non-blank, else the remote URL. For example, a blank
            // localPath with a remoteUrl set gives image.uri = remoteUrl. Width and height are set
            // to 0.
            Model_Common$Image image = new Model_Common$Image();
            image.width = 0;
            image.height = 0;
            String str2 = originalImageState.localPath;
            if (str2 != null && !StringsKt.isBlank(str2)) {
                useRemoteUrl = false;
            }
            if (useRemoteUrl) {
                str2 = originalImageState.remoteUrl;
            }
            image.uri = str2;
            return;
        }
        // With the feature switch on, the view is hidden even when a source exists.
        OriginalQuestionView hiddenView = (OriginalQuestionView) this.activity.findCachedView(R.id.v3);
        if (hiddenView != null) {
            ViewUtils.setVisibility(hiddenView, View.GONE);
        }
    }
}
