/*
 * Shows or hides the original-question image view on the result screen as the image state changes.
 * When the state has an image, it binds both image sources and an intent that opens
 * OriginalQuestionActivity.
 */
package app.search.result2;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.fenrozo.business.solution.result.SearchResultActivity;
import com.fenrozo.common.uistandard.imageview.OriginalQuestionView;
import com.fenrozo.commonbusiness.imageviewer.OriginalQuestionActivity;

import kotlin.text.StringsKt;

public final class OriginalQuestionObserver<T> implements Observer<OriginalImageState> {
    public final SearchResultActivity activity;

    public OriginalQuestionObserver(SearchResultActivity searchResultActivity) {
        this.activity = searchResultActivity;
    }

    @Override
    public final void onChanged(OriginalImageState state) {
        String str = state.remoteUrl;
        // The image counts as present if either source is non-blank. For example, a null remoteUrl
        // with a non-blank localPath still shows the view. Only two null or blank sources hide it.
        boolean hasImage = true;
        if (str == null || StringsKt.isBlank(str)) {
            String str2 = state.localPath;
            if (str2 == null || StringsKt.isBlank(str2)) {
                hasImage = false;
            }
        }
        if (!hasImage) {
            // When both sources are null or blank, the view is set to GONE and nothing is
            // bound.
            OriginalQuestionView originalQuestionView = (OriginalQuestionView) this.activity.findCachedViewById(R.id.v3);
            if (originalQuestionView != null) {
                ViewUtils.setVisibility(originalQuestionView, View.GONE);
                return;
            }
            return;
        }
        OriginalQuestionView originalQuestionView2 = (OriginalQuestionView) this.activity.findCachedViewById(R.id.v3);
        if (originalQuestionView2 != null) {
            // The view is made VISIBLE before binding. Each lookup is null-checked, so a
            // missing view skips that step only.
            ViewUtils.setVisibility(originalQuestionView2, View.VISIBLE);
        }
        OriginalQuestionView originalQuestionView3 = (OriginalQuestionView) this.activity.findCachedViewById(R.id.v3);
        if (originalQuestionView3 != null) {
            // Both sources are passed exactly as received, even when one of them is null or blank,
            // and a new intent is built on every change.
            originalQuestionView3.bindImages(state.remoteUrl, state.localPath, new Intent(this.activity, OriginalQuestionActivity.class));
        }
    }
}
