/*
 * Concrete guide dialog whose layout comes through the base class. In bindView it places the
 * supplied content view full-size inside a container and rotates an outer frame by the stored
 * angle. It then shows or hides the close button. A shown close button dismisses the dialog
 * through a click handler wrapped by EventReporter.
 */
package app.solve.dialog2;

import android.view.View;
import android.widget.FrameLayout;

import tracking.report.EventReporter;
import app.view.effect.ViewUtils;
import app.homework.solve.R;

import com.fenrozo.common.uistandard.imageview.PressImageView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContentPopupDialog extends GuideDialogBase {
    public HashMap popupViewCache;

    @Override
    public int getLayoutResId() {
        return R.layout.k6;
    }

    @Override
    public void bindView(View view) {
        final class CloseClickAction extends Lambda implements Function1 {
            public CloseClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object clickedView) {
                dismiss();
                return Unit.INSTANCE;
            }
        }

        // With no content view set, binding stops here, so the rotation and the close button keep
        // whatever state the layout defines.
        if (getContentView() == null) {
            return;
        }

        // 添加内容view
        ((FrameLayout) view.findViewById(R.id.iu)).addView(getContentView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // 旋转整个内容
        if (getRotation() != 0) {
            ((FrameLayout) view.findViewById(R.id.j1)).setRotation(getRotation());
        }

        // 是否显示关闭按钮
        PressImageView closeView = (PressImageView) view.findViewById(R.id.nj);
        // The click listener is attached only on the visible branch, so a hidden button never gets
        // one.
        if (isHideCloseButton()) {
            ViewUtils.setVisibility(closeView, View.GONE);
        } else {
            ViewUtils.setVisibility(closeView, View.VISIBLE);
            ((PressImageView) view.findViewById(R.id.nj)).setOnClickListener(EventReporter.wrapClick(new CloseClickAction()));
        }
    }

    /**
     * Overrides the base version without calling it, so for this class only popupViewCache is
     * cleared. A null cache is skipped.
     */
    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.popupViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }


}
