/*
 * Builds one text answer row with a key label and a LaTeX value. The constructor inflates the
 * layout, adds it to the parent and routes clicks to listener. bind() fills the texts and must be
 * called separately. setSelected handles choosing, and showCorrect and showWrong show the checked
 * result. Each of these three sets the backgrounds, divider and markIcon anew, so the last call
 * decides the look.
 */
package app.practice.option;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class OptionItemView {

    public final ViewGroup container;

    public TextView keyText;

    public LaTeXtView valueView;

    public com.fenrozo.business.practice.view.OptionInnerDivider divider;

    public final ImageView markIcon;

    public final OptionValue option;

    public final View rootView;

    public OptionSelectListener listener;

    /**
     * The constructor does not fill the texts; this copies the option's key into keyText and its
     * value into valueView as LaTeX.
     */
    public final void bind() {
        keyText.setText(option.getKey());
        valueView.setLaTeXText(option.getValue());
    }

    /**
     * Switches between the plain look and the selected look. In both cases the mark icon is hidden
     * (View.GONE), so this also clears any correct or wrong mark.
     */
    public final void setSelected(boolean selected) {
        TextView textView;
        if (selected) {
            container.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.lb));
            textView = this.keyText;
            textView.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l6));
            textView.setSelected(true);
        } else {
            container.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l_));
            textView = this.keyText;
            textView.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l4));
            textView.setSelected(false);
        }
        this.divider.setActive(selected);
        ViewUtils.setVisibility(this.markIcon, View.GONE);
    }

    /**
     * Marks this row as the right answer. The key text keeps its selected state, the divider
     * becomes transparent and the mark icon is shown.
     */
    public final void showCorrect() {
        container.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.la));
        TextView textView = this.keyText;
        textView.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l5));
        textView.setSelected(true);
        this.divider.setTransparent();
        ViewUtils.setVisibility(this.markIcon, View.VISIBLE);
        markIcon.setImageResource(R.drawable.ln);
    }

    /**
     * Marks this row as a wrong answer with lc and l7 backgrounds and the lv icon. Unlike
     * showCorrect, the divider's tint is cleared instead of being made transparent.
     */
    public final void showWrong() {
        container.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.lc));
        TextView textView = this.keyText;
        textView.setBackground(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.l7));
        textView.setSelected(true);
        this.divider.clearTint();
        ViewUtils.setVisibility(this.markIcon, View.VISIBLE);
        markIcon.setImageResource(R.drawable.lv);
    }

    public OptionItemView(LinearLayout parent, OptionValue option) {
        this.option = option;
        // A null root means the row is attached only by the following addView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.hy, null);
        this.container = (ViewGroup) inflate.findViewById(R.id.uz);
        this.keyText = (TextView) inflate.findViewById(R.id.v0);
        this.valueView = (LaTeXtView) inflate.findViewById(R.id.uw);
        this.divider = (com.fenrozo.business.practice.view.OptionInnerDivider)inflate.findViewById(R.id.ux);
        this.markIcon = (ImageView) inflate.findViewById(R.id.v1);
        this.rootView = inflate;
        parent.addView(inflate);
        // Every click on the row goes through EventReporter.wrap to ClickAction.
        this.rootView.setOnClickListener(EventReporter.wrap(new ClickAction()));
    }

    /**
     * 当前选项的View点击事件
     */
    private final class ClickAction extends Lambda implements Function1 {

        @Override
        public Object invoke(Object view) {
            // Read at click time; with no listener the click is ignored.
            OptionSelectListener selectListener = OptionItemView.this.listener;
            if (selectListener != null) {
                selectListener.onOptionSelected(OptionItemView.this.option, OptionItemView.this);
            }
            return Unit.INSTANCE;
        }

        ClickAction() {
            // Arity 1 for the single clicked-view argument.
            super(1);
        }
    }
}
