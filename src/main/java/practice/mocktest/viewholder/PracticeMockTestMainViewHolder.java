/*
 * Binds a mock test card and holds the login state shared with PracticeMockTestClickListener. For
 * an attempted exam, it colors the result label by correct-rate band, shows the rate and a
 * secondary label, and makes the label open the result page through MockTestResultClickAction.
 * Otherwise it shows fixed strings and clears the label's click handling. In both cases the card
 * gets a press bounce that runs PracticeMockTestClickListener.
 */
package practice.mocktest.viewholder;

import android.view.View;
import android.widget.TextView;

import app.base.BaseApplication;
import tracking.report.EventReporter;
import app.feed.holder.BaseViewHolder2;
import app.feed.presenter.AdapterItem;
import app.homework.solve.R;
import app.view.effect.ViewUtils;

import com.fenrozo.business.practice.generate.items.PracticeMockTestMainViewItem;
import com.fenrozo.common.uistandard.card.LCardView;
import com.fenrozo.common.uistandard.textview.PressTextView;

import java.util.HashMap;

import kotlinx.android.extensions.LayoutContainer;

public final class PracticeMockTestMainViewHolder extends BaseViewHolder2 implements LayoutContainer {
    /**
     * Written by PracticeMockTestClickListener with the timestamp id of the latest login request.
     */
    public String loginRequestId;
    public final View containerView;
    /**
     * Created lazily by findCachedView; it maps view ids to found views.
     */
    public HashMap findViewCache;
    /**
     * Set true by PracticeMockTestClickListener after its first attempt to register this holder
     * with the default EventBus, so later taps skip registration.
     */
    public boolean eventRegistered;

    public PracticeMockTestMainViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        PracticeMockTestMainViewItem practiceMockTestMainViewItem = (PracticeMockTestMainViewItem) adapterItem;
        if (practiceMockTestMainViewItem != null) {
            ((TextView) findCachedView(R.id.aa6)).setText(practiceMockTestMainViewItem.getUserExam().name);
            if (practiceMockTestMainViewItem.getUserExam().attempted) {
                // Rate bands: 0–79 uses colors ek and em, 80–100 uses ct and cv, and a rate
                // outside 0–100 leaves the label's state colors as they were. For example, 72
                // picks ek and em.
                if (practiceMockTestMainViewItem.getUserExam().correctRate >= 0 && 80 > practiceMockTestMainViewItem.getUserExam().correctRate) {
                    PressTextView pressTextView = (PressTextView) findCachedView(R.id.a9n);
                    int color = BaseApplication.Companion.getInstance().getResources().getColor(R.color.ek);
                    int color2 = BaseApplication.Companion.getInstance().getResources().getColor(R.color.em);
                    PressTextView.setStateColorsWithDefaults(pressTextView, color, Integer.valueOf(color2), null, 4);
                } else if (80 <= practiceMockTestMainViewItem.getUserExam().correctRate && 100 >= practiceMockTestMainViewItem.getUserExam().correctRate) {
                    PressTextView pressTextView2 = (PressTextView) findCachedView(R.id.a9n);
                    int color3 = BaseApplication.Companion.getInstance().getResources().getColor(R.color.ct);
                    int color4 = BaseApplication.Companion.getInstance().getResources().getColor(R.color.cv);
                    PressTextView.setStateColorsWithDefaults(pressTextView2, color3, Integer.valueOf(color4), null, 4);
                }
                PressTextView pressTextView3 = (PressTextView) findCachedView(R.id.a9n);
                // The rate text is set for every attempted exam, even outside the bands; for
                // example, 85 formats string t7 with "85%".
                pressTextView3.setText(BaseApplication.Companion.getInstance().getString(R.string.t7, practiceMockTestMainViewItem.getUserExam().correctRate + "%"));
                TextView textView2 = (TextView) findCachedView(R.id.a_i);
                if (textView2 != null) {
                    textView2.setText(EventReporter.getText(R.string.wc));
                }
                ((PressTextView) findCachedView(R.id.a9n)).setOnClickListener(EventReporter.toClickListener(new MockTestResultClickAction(this, practiceMockTestMainViewItem)));
            } else {
                ((PressTextView) findCachedView(R.id.a9n)).setText(EventReporter.getText(R.string.ut));
                ((PressTextView) findCachedView(R.id.a9n)).setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(R.color.ja));
                ((TextView) findCachedView(R.id.a_i)).setText(EventReporter.getText(R.string.uj));
                ((PressTextView) findCachedView(R.id.a9n)).setOnClickListener(null);
                // Not clickable again, so a tap on it reaches the card as on a card never bound attempted.
                ((PressTextView) findCachedView(R.id.a9n)).setClickable(false);
            }
            // Rebuilt on each bind with the current item, so a recycled holder always routes taps
            // for the exam it now shows.
            ViewUtils.bounceOnPress((LCardView) findCachedView(R.id.z3), new PracticeMockTestClickListener(this, practiceMockTestMainViewItem));
        }
    }

    // Looks up a child view by id, caching the result.
    public View findCachedView(int i) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }
        View view = (View) this.findViewCache.get(Integer.valueOf(i));
        // A cached null is treated as a miss and looked up again; with no container, null is
        // returned uncached.
        if (view == null) {
            View containerView = this.containerView;
            if (containerView == null) {
                return null;
            }
            view = containerView.findViewById(i);
            this.findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }
}
