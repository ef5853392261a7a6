/*
 * Reacts to the collected flag by swapping the toolbar's second right icon between two drawables,
 * one for true and the other for false or null. It then shows both right icons only when the
 * fragment's entity has a pdfId, and hides them otherwise.
 */
package app.pdf.detail;

import app.base.BaseApplication;
import app.homework.solve.R;
import app.pdf.data.PdfEntity;

import com.fenrozo.common.uistandard.toolbar.CommonToolBar;

import androidx.lifecycle.Observer;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ToolBarObserver<T> implements Observer {

    public final PdfDetailFragment fragment;

    public ToolBarObserver(PdfDetailFragment pdfDetailFragment) {
        this.fragment = pdfDetailFragment;
    }

    @Override
    public void onChanged(Object value) {
        boolean hasPdfId = true;
        Boolean collected = (Boolean) value;
        Long pdfId = null;
        // areEqual sends a null value to the not-collected icon.
        if (Intrinsics.areEqual(collected, Boolean.valueOf(true))) {
            CommonToolBar toolBar = (CommonToolBar) this.fragment._$_findCachedViewById(R.id.a5k);
            BaseApplication app = BaseApplication.Companion.getInstance();
            int iconRes = R.drawable.eq;
            CommonToolBar.setRightSecondIcon$default(toolBar, ContextCompat.getDrawable(app, iconRes), null, 2);
        } else {
            CommonToolBar toolBar = (CommonToolBar) this.fragment._$_findCachedViewById(R.id.a5k);
            BaseApplication app = BaseApplication.Companion.getInstance();
            int iconRes = R.drawable.t9;
            CommonToolBar.setRightSecondIcon$default(toolBar, ContextCompat.getDrawable(app, iconRes), null, 2);
        }

        PdfDetailFragment detailFragment = this.fragment;
        PdfEntity pdfInfo = detailFragment.pdfInfo;
        if (pdfInfo != null) {
            pdfId = pdfInfo.pdfId;
        }

        // A null entity and an entity without a pdfId both hide the icons.
        if (pdfId == null) {
            hasPdfId = false;
        }

        detailFragment.setToolbarEnabled(hasPdfId);
    }
}
