/*
 * A list item that inflates its layout into itself and looks up its title, cover, duration,
 * progress, video icon and background views once. It exposes setters the adapter uses to fill
 * them. Each setTitle or setCoverText call re-registers a pre-draw listener that, after layout,
 * clamps the text height to its container and toggles the matching background view.
 * setAdapterPosition cycles through four cover drawables and four gradient colour pairs by
 * position.
 */
package app.exercise.list;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import tracking.report.EventReporter;
import app.homework.solve.R;
import com.bytedance.common.utility.Logger;
import com.edu.ev.latex.android.LaTeXtView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExerciseItemView extends FrameLayout {
    /**
     * Four drawables cycled by adapter position. Its size is also the modulus used to index
     * coverGradients, so both lists must keep the same length.
     */
    public final List<Integer> coverBackgrounds;
    /**
     * Top and bottom colours for the cover background gradient. They are read from resources at
     * construction and line up by index with coverBackgrounds.
     */
    public final List<Pair<Integer, Integer>> coverGradients;
    public final LaTeXtView titleView;
    public final LaTeXtView coverTextView;
    public final FrameLayout clickContainer;
    public final TextView durationView;
    public ProgressBar progressBar;
    public final FrameLayout titleContainer;
    public final FrameLayout coverContainer;
    public final ImageView videoIcon;
    /**
     * Both listener instances are created once per view and reused. This is what lets the
     * remove-then-add in the setters find and replace the earlier registration.
     */
    public final CoverBgPreDrawListener coverPreDrawListener;
    public final ContentBgPreDrawListener contentPreDrawListener;
    public View contentBg;
    public View coverBg;

    // defaultsMask marks which of attributeSet, defStyleAttr and defStyleRes fall back to defaults
    public ExerciseItemView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Each set bit replaces its argument with a default: 2 drops the attribute set, 4 zeroes
        // defStyleAttr and 8 zeroes defStyleRes. ExerciseItemViewFactory passes 14, which sets all
        // three.
        super(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
                (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        // Inflation must come before the findViewById calls below, because those views exist only
        // once this layout is attached to this frame.
        LayoutInflater.from(context).inflate(R.layout.f4, this);
        Integer[] numArr = {Integer.valueOf(R.drawable.ex), Integer.valueOf(R.drawable.eu), Integer.valueOf(R.drawable.ey), Integer.valueOf(R.drawable.ev)};
        this.coverBackgrounds = numArr.length > 0 ? Arrays.asList(numArr) : EmptyList.INSTANCE;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Pair(Integer.valueOf(context.getResources().getColor(R.color.fr)), Integer.valueOf(context.getResources().getColor(R.color.fq))));
        arrayList.add(new Pair(Integer.valueOf(context.getResources().getColor(R.color.fn)), Integer.valueOf(context.getResources().getColor(R.color.fm))));
        arrayList.add(new Pair(Integer.valueOf(context.getResources().getColor(R.color.ft)), Integer.valueOf(context.getResources().getColor(R.color.fs))));
        arrayList.add(new Pair(Integer.valueOf(context.getResources().getColor(R.color.fp)), Integer.valueOf(context.getResources().getColor(R.color.fo))));
        this.coverGradients = arrayList;
        this.titleView = (LaTeXtView) findViewById(R.id.a75);
        this.coverTextView = (LaTeXtView) findViewById(R.id.a8k);
        this.clickContainer = (FrameLayout) findViewById(R.id.z3);
        this.durationView = (TextView) findViewById(R.id.a7r);
        this.progressBar = (ProgressBar) findViewById(R.id.xe);
        this.titleContainer = (FrameLayout) findViewById(R.id.fj);
        this.coverContainer = (FrameLayout) findViewById(R.id.fq);
        this.videoIcon = (ImageView) findViewById(R.id.pb);
        this.titleView.setRetryIconDrawable(null);
        this.coverTextView.setRetryIconDrawable(null);
        this.coverPreDrawListener = new CoverBgPreDrawListener(this);
        this.contentPreDrawListener = new ContentBgPreDrawListener(this);
        this.contentBg = findViewById(R.id.po);
        this.coverBg = findViewById(R.id.pq);
    }

    public final void setAdapterPosition(int position) {
        // For example, position 6 gives 6 % 4 = 2, which selects the third drawable and the third
        // colour pair. A negative position gives a negative index, and get throws
        // IndexOutOfBoundsException.
        Pair colors = this.coverGradients.get(position % this.coverBackgrounds.size());
        int intValue = this.coverBackgrounds.get(position % this.coverBackgrounds.size()).intValue();
        this.coverContainer.setBackgroundResource(intValue);
        // A new gradient drawable is built on every call, with the first colour at the top and the
        // second at the bottom.
        this.coverBg.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{((Number) colors.getFirst()).intValue(), ((Number) colors.getSecond()).intValue()}));
    }

    public final void setCoverText(String coverText) {
        // Removing before adding keeps a single registration when the same item is rebound. It
        // also re-arms the check after the listener removed itself on an earlier clamp.
        this.coverContainer.getViewTreeObserver().removeOnPreDrawListener(this.coverPreDrawListener);
        this.coverContainer.getViewTreeObserver().addOnPreDrawListener(this.coverPreDrawListener);
        this.coverTextView.setLaTeXText(coverText);
        Logger.d("ExerciseItemView", "setCoverText");
    }

    public final void setDuration(String duration) {
        this.durationView.setText(duration);
    }

    public final void setOnItemClick(View.OnClickListener onClickListener) {
        final class ItemClickLambda extends Lambda implements Function1 {
            ItemClickLambda() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object o1) {
                // With a null listener the click container still receives clicks but nothing
                // happens. The item view itself, not the container, is passed to onClick.
                if (onClickListener != null) {
                    onClickListener.onClick(ExerciseItemView.this);
                }
                return Unit.INSTANCE;
            }
        }
        // The lambda goes through EventReporter.toClickListener to become the View.OnClickListener
        // set on the click container.
        this.clickContainer.setOnClickListener(EventReporter.toClickListener(new ItemClickLambda()));
    }

    public final void setProgress(int progress) {
        this.progressBar.setProgress(progress);
    }

    public final void setTitle(CharSequence charSequence) {
        // Same remove-then-add as setCoverText, using the title container and its
        // content-background listener.
        this.titleContainer.getViewTreeObserver().removeOnPreDrawListener(this.contentPreDrawListener);
        this.titleContainer.getViewTreeObserver().addOnPreDrawListener(this.contentPreDrawListener);
        this.titleView.setLaTeXText(charSequence);
        Logger.d("ExerciseItemView", "setTitle");
    }

    public final void setVideoIcon(boolean z2) {
        // GONE rather than INVISIBLE, so a hidden icon takes no layout space.
        this.videoIcon.setVisibility(z2 ? View.VISIBLE : View.GONE);
    }
}
