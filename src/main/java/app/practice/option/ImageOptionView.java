/*
 * Builds one image-style answer row: the constructor inflates the layout, adds it to the given
 * LinearLayout and routes clicks through EventReporter.wrap to ClickAction, which forwards to
 * listener. isCorrect, fixed at construction, picks the icon pair markIcon uses. setSelected then
 * switches the backgrounds, the divider and markIcon between the two looks. listener is a public
 * field set after construction, and clicks before it is set are ignored.
 */
package app.practice.option;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.edu.ev.latex.android.LaTeXtView;
import com.edu.ev.latex.android.data.OptionValue;
import com.fenrozo.business.practice.view.OptionInnerDivider;

import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 图像化选项
 */
public final class ImageOptionView {

    public final ViewGroup container;

    public FrameLayout frame;

    public LaTeXtView valueView;

    public com.fenrozo.business.practice.view.OptionInnerDivider divider;

    public final ImageView checkIcon;

    public ImageView markIcon;

    public final OptionValue option;

    public final View rootView;

    public final boolean isCorrect;

    public ImageOptionSelectListener listener;

    public int selectedIconRes;

    public int normalIconRes;

    /**
     * Switches between the plain look and the selected look. markIcon switches between the two
     * icons chosen from isCorrect, and checkIcon is always hidden.
     */
    public final void setSelected(boolean selected) {
        ImageView imageView;
        if (selected) {
            container.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.lb));
            FrameLayout frameLayout = this.frame;
            frameLayout.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l6));
            frameLayout.setSelected(true);
            imageView = this.markIcon;
            imageView.setImageResource(selectedIconRes);
        } else {
            container.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l_));
            FrameLayout frameLayout = this.frame;
            frameLayout.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l4));
            frameLayout.setSelected(false);
            imageView = this.markIcon;
            imageView.setImageResource(normalIconRes);
        }
        // The divider follows the selection, so it is active only while the row is selected.
        this.divider.setActive(selected);
        ViewUtils.setVisibility(this.checkIcon, View.GONE);
    }

    public ImageOptionView(LinearLayout parent, OptionValue option, boolean isCorrect) {
        this.option = option;
        this.isCorrect = isCorrect;
        // Inflating with a null root leaves the row unattached; it is attached to parent only by
        // the addView call below.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.i9, null);
        this.container = (ViewGroup) inflate.findViewById(R.id.uz);
        this.frame = (FrameLayout) inflate.findViewById(R.id.v0);
        this.valueView = (LaTeXtView) inflate.findViewById(R.id.uw);
        this.divider = (com.fenrozo.business.practice.view.OptionInnerDivider)inflate.findViewById(R.id.ux);
        this.checkIcon = (ImageView) inflate.findViewById(R.id.v1);
        this.markIcon = (ImageView) inflate.findViewById(R.id.uy);
        // Example: isCorrect true gives kp when selected and kk when not; false gives kt and ks.
        this.selectedIconRes = isCorrect ? R.drawable.kp : R.drawable.kt;
        this.normalIconRes = isCorrect ? R.drawable.kk : R.drawable.ks;
        // The normal icon is set now so an untouched row already matches setSelected(false).
        markIcon.setImageResource(normalIconRes);
        this.rootView = inflate;
        parent.addView(inflate);
        // Clicks anywhere on the row go through EventReporter.wrap before ClickAction runs.
        this.rootView.setOnClickListener(EventReporter.wrap(new ClickAction()));
    }

    /**
     * 当前选项的View点击事件
     */
    private final class ClickAction extends Lambda implements Function1 {

        @Override
        public Object invoke(Object view) {
            // The listener is read at click time; when it is null the click does nothing.
            ImageOptionSelectListener selectListener = ImageOptionView.this.listener;
            if (selectListener != null) {
                selectListener.onOptionSelected(ImageOptionView.this.option, ImageOptionView.this);
            }
            return Unit.INSTANCE;
        }

        ClickAction() {
            // Arity 1 matches the single View argument the click wrapper passes.
            super(1);
        }
    }
}
