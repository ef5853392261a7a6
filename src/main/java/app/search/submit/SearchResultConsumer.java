/*
 * Rx consumer that receives a Boolean for a captured bitmap and updates the owner's fragment. It
 * first hides loading and re-enables the nf switch. True shows the help dialog. False clears the
 * fragment's disposables, hides the om image, shows the camera view and passes the bitmap on by
 * search mode.
 */
package app.search.submit;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.homework.solve.R;
import app.solve.tip.SearchMode;
import app.view.effect.ViewUtils;

import com.fenrozo.business.submit.view.CustomCameraView;
import com.fenrozo.common.uistandard.imageview.PressImageView;
import io.reactivex.functions.Consumer;

public final class SearchResultConsumer<T> implements Consumer {
    public final OwnerHolder owner;
    public final Bitmap bitmap;

    public SearchResultConsumer(OwnerHolder owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void accept(Object value) {
        Boolean result = (Boolean) value;
        this.owner.fragment.showLoading(false);
        ImageView cameraSwitch = (PressImageView) this.owner.fragment._$_findCachedViewById(R.id.nf);
        // Null once the fragment's view is gone, so the re-enable is skipped.
        if (cameraSwitch != null) {
            cameraSwitch.setEnabled(true);
        }

        if (result) {
            this.owner.fragment.showHelpDialog();
        } else {
            this.owner.fragment.getDisposableList().clear();
            ViewUtils.setVisibility((ImageView) this.owner.fragment._$_findCachedViewById(R.id.om), View.GONE);
            ViewUtils.setVisibility((CustomCameraView) this.owner.fragment._$_findCachedViewById(R.id.dk), View.VISIBLE);
            // SEARCH_QUESTION goes to showCapturedResult and returns early; SEARCH_PAGE goes to
            // showGalleryResult; any other mode gets neither call.
            if (this.owner.fragment.getSearchMode() == SearchMode.SEARCH_QUESTION) {
                this.owner.fragment.showCapturedResult(this.bitmap);
                return;
            }

            if (this.owner.fragment.getSearchMode() == SearchMode.SEARCH_PAGE) {
                this.owner.fragment.showGalleryResult(this.bitmap);
            }
        }

    }
}
