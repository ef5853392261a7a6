/*
 * Shows up to three LaTeX sections, held in the pr, pn and ps views under the a57, a55 and a58
 * captions, from one ItemBundlerEntity. The constructor inflates the layout and gives each LaTeX
 * view a retry icon. It also adds a layout listener on pr that reports through ISubmitService
 * once, the first time pr grows past 30dp. For each section, bindContent picks a text from the
 * entity's plain or v1 field, depending on bundlerVersion, and reveals that section. It then
 * relabels the a55 caption when no hint is shown, optionally wires image-tap tracking, and sets
 * the top padding of a57. All child lookups go through findChildView and its shared id cache.
 */
package com.fenrozo.business.solution.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.homework.solve.R;

import com.edu.ev.latex.android.LaTeXtView;
import com.fenrozo.commonbusiness.service.submit.ISubmitService;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.base.BaseApplication;
import app.util.AppUtils;
import app.solution.view.SolutionContentBinder;
import app.item.data.ItemBundlerEntity;
import app.html.sizing.DpiMode;
import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import tracking.page.EventParams;
import tracking.page.TrackHandler;
import tracking.report.EventReporter;

public final class SolutionContentView extends FrameLayout {
    /**
     * Created on the first findChildView call and keyed by view id. A null lookup result is stored
     * too, but get then returns null again, so that id is looked up afresh on the next call.
     */
    public HashMap _$_findViewCache;

    public SolutionContentView(Context context) {
        // Mask 6 sets bits 2 and 4, so the synthetic constructor passes a null AttributeSet and a
        // style of 0.
        this(context, null, 0, 6, null);
    }

    public SolutionContentView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so the given AttributeSet is kept and the style defaults to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // Looks up a child view by id and caches the result
    public View findChildView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * A null entity returns before anything changes. z chooses the top padding of a57, and a true
     * z2 skips the image-tap wiring. Sections are only ever switched to VISIBLE here, so a section
     * revealed by an earlier call stays visible even if this entity leaves it empty.
     */
    public final void bindContent(ItemBundlerEntity itemBundlerEntity, boolean z, boolean z2, TrackHandler trackHandler, EventParams eventParams) {
        String string;
        LaTeXtView laTeXtView2;
        if (itemBundlerEntity == null) {
            return;
        }
        if (itemBundlerEntity.bundlerVersion == 1) {
            // Version 1 renders snapshots at a higher DPI and prefers content, answer and hint
            LaTeXtView laTeXtView3 = (LaTeXtView) findChildView(R.id.pr);
            if (laTeXtView3 != null) {
                laTeXtView3.setSnapshotImageSizeStrategy(DpiMode.DPI_HIGHER);
            }
            LaTeXtView laTeXtView4 = (LaTeXtView) findChildView(R.id.pn);
            if (laTeXtView4 != null) {
                laTeXtView4.setSnapshotImageSizeStrategy(DpiMode.DPI_HIGHER);
            }
            LaTeXtView laTeXtView5 = (LaTeXtView) findChildView(R.id.ps);
            if (laTeXtView5 != null) {
                laTeXtView5.setSnapshotImageSizeStrategy(DpiMode.DPI_HIGHER);
            }
            // The plain field wins unless it is null or empty. In that case v1Content is used,
            // with an empty v1Content turned into null. Example: content "" and v1Content "x+1"
            // gives "x+1"; content "" and v1Content "" gives null, and the section is left
            // untouched.
            String str5 = itemBundlerEntity.content;
            if (str5 == null || str5.length() <= 0) {
                str5 = itemBundlerEntity.v1Content;
                if (str5 != null && str5.length() <= 0) {
                    str5 = null;
                }
            }
            // The caption and the view are made visible before the text is set. The same rule is
            // repeated below for the answer (a55, pn) and the hint (a58, ps).
            if (str5 != null) {
                TextView textView = (TextView) findChildView(R.id.a57);
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
                LaTeXtView laTeXtView6 = (LaTeXtView) findChildView(R.id.pr);
                if (laTeXtView6 != null) {
                    laTeXtView6.setVisibility(View.VISIBLE);
                }
                LaTeXtView laTeXtView7 = (LaTeXtView) findChildView(R.id.pr);
                if (laTeXtView7 != null) {
                    laTeXtView7.setLaTeXText(str5);
                }
            }
            String str7 = itemBundlerEntity.answer;
            if (str7 == null || str7.length() <= 0) {
                str7 = itemBundlerEntity.v1Answer;
                if (str7 != null && str7.length() <= 0) {
                    str7 = null;
                }
            }
            if (str7 != null) {
                ((TextView) findChildView(R.id.a55)).setVisibility(View.VISIBLE);
                LaTeXtView laTeXtView10 = (LaTeXtView) findChildView(R.id.pn);
                if (laTeXtView10 != null) {
                    laTeXtView10.setVisibility(View.VISIBLE);
                }
                LaTeXtView laTeXtView11 = (LaTeXtView) findChildView(R.id.pn);
                if (laTeXtView11 != null) {
                    laTeXtView11.setLaTeXText(str7);
                }
            }
            String str10 = itemBundlerEntity.hint;
            if (str10 == null || str10.length() <= 0) {
                str10 = itemBundlerEntity.v1Hint;
                if (str10 != null && str10.length() <= 0) {
                    str10 = null;
                }
            }
            if (str10 != null) {
                ((TextView) findChildView(R.id.a58)).setVisibility(View.VISIBLE);
                LaTeXtView laTeXtView16 = (LaTeXtView) findChildView(R.id.ps);
                if (laTeXtView16 != null) {
                    laTeXtView16.setVisibility(View.VISIBLE);
                }
                LaTeXtView laTeXtView17 = (LaTeXtView) findChildView(R.id.ps);
                if (laTeXtView17 != null) {
                    laTeXtView17.setLaTeXText(str10);
                }
            }
        } else {
            // In this branch the precedence is reversed: a non-empty v1 field wins, otherwise the
            // plain field is used with empty turned into null. Example: v1Content "a" and content
            // "b" gives "a"; v1Content "" and content "b" gives "b".
            String str11 = itemBundlerEntity.v1Content;
            if (str11 != null && str11.length() > 0) {
                string = str11;
            } else {
                string = itemBundlerEntity.content;
                if (string != null && string.length() <= 0) {
                    string = null;
                }
            }
            if (string != null) {
                TextView textView7 = (TextView) findChildView(R.id.a57);
                if (textView7 != null) {
                    textView7.setVisibility(View.VISIBLE);
                }
                LaTeXtView laTeXtView18 = (LaTeXtView) findChildView(R.id.pr);
                if (laTeXtView18 != null) {
                    laTeXtView18.setVisibility(View.VISIBLE);
                }
                LaTeXtView laTeXtView19 = (LaTeXtView) findChildView(R.id.pr);
                if (laTeXtView19 != null) {
                    laTeXtView19.setLaTeXText(string);
                }
            }
            String str13 = itemBundlerEntity.v1Answer;
            if (str13 != null && str13.length() > 0) {
                string = str13;
            } else {
                string = itemBundlerEntity.answer;
                if (string != null && string.length() <= 0) {
                    string = null;
                }
            }
            if (string != null) {
                ((TextView) findChildView(R.id.a55)).setVisibility(View.VISIBLE);
                LaTeXtView laTeXtView22 = (LaTeXtView) findChildView(R.id.pn);
                if (laTeXtView22 != null) {
                    laTeXtView22.setVisibility(View.VISIBLE);
                }
                LaTeXtView laTeXtView23 = (LaTeXtView) findChildView(R.id.pn);
                if (laTeXtView23 != null) {
                    laTeXtView23.setLaTeXText(string);
                }
            }
            String str14 = itemBundlerEntity.v1Hint;
            if (str14 != null && str14.length() > 0) {
                string = str14;
            } else {
                string = itemBundlerEntity.hint;
                if (string != null && string.length() <= 0) {
                    string = null;
                }
            }
            if (string != null) {
                ((TextView) findChildView(R.id.a58)).setVisibility(View.VISIBLE);
                LaTeXtView laTeXtView24 = (LaTeXtView) findChildView(R.id.ps);
                if (laTeXtView24 != null) {
                    laTeXtView24.setVisibility(View.VISIBLE);
                }
                LaTeXtView laTeXtView25 = (LaTeXtView) findChildView(R.id.ps);
                if (laTeXtView25 != null) {
                    laTeXtView25.setLaTeXText(string);
                }
            }
        }
        // When EventReporter.isVisible reports a55 as visible and a58 as not, the a55 caption text
        // is replaced by string a11 from the application context.
        if (EventReporter.isVisible((TextView) findChildView(R.id.a55)) && !EventReporter.isVisible((TextView) findChildView(R.id.a58))) {
            ((TextView) findChildView(R.id.a55)).setText(BaseApplication.Companion.getInstance().getString(R.string.a11));
        }
        // These lookups have no null checks, so all three LaTeX views must exist in the inflated
        // layout. Each tap listener gets this view, eventParams, a section label and trackHandler.
        if (!z2) {
            LaTeXtView laTeXtView26 = (LaTeXtView) findChildView(R.id.pr);
            laTeXtView26.setEnabledImageTap(true);
            laTeXtView26.setImageTapListener(new SolutionContentBinder(this, eventParams, "question", trackHandler));
            // The same visibility test as above chooses the label for pn: "solution" when only a55
            // is shown, otherwise "answer". ps is always labelled "solution" and pr "question".
            if (EventReporter.isVisible((TextView) findChildView(R.id.a55)) && !EventReporter.isVisible((TextView) findChildView(R.id.a58))) {
                laTeXtView2 = (LaTeXtView) findChildView(R.id.pn);
                laTeXtView2.setEnabledImageTap(true);
                laTeXtView2.setImageTapListener(new SolutionContentBinder(this, eventParams, "solution", trackHandler));
            } else {
                laTeXtView2 = (LaTeXtView) findChildView(R.id.pn);
                laTeXtView2.setEnabledImageTap(true);
                laTeXtView2.setImageTapListener(new SolutionContentBinder(this, eventParams, "answer", trackHandler));
            }
            LaTeXtView laTeXtView27 = (LaTeXtView) findChildView(R.id.ps);
            laTeXtView27.setEnabledImageTap(true);
            laTeXtView27.setImageTapListener(new SolutionContentBinder(this, eventParams, "solution", trackHandler));
        }
        TextView textView11 = (TextView) findChildView(R.id.a57);
        if (z) {
            if (textView11 != null) {
                // 24dp is converted to pixels by rounding half up through the +0.5 before the int
                // cast. Example: density 1.3125 gives 31.5, plus 0.5 is 32.0, so 32 px.
                textView11.setPadding(0, (int) ((LogBuilder.getDisplayMetrics(BaseApplication.instance).density * 24) + 0.5f), 0, 0);
            }
        } else if (textView11 != null) {
            textView11.setPadding(0, 0, 0, 0);
        }
    }

    public SolutionContentView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The layout is attached to this FrameLayout, so every findChildView call searches its
        // children.
        LayoutInflater.from(context).inflate(R.layout.iz, this, true);
        LaTeXtView laTeXtView = (LaTeXtView) findChildView(R.id.pr);
        if (laTeXtView != null) {
            laTeXtView.setRetryIconDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.t7));
        }
        LaTeXtView laTeXtView2 = (LaTeXtView) findChildView(R.id.pn);
        if (laTeXtView2 != null) {
            laTeXtView2.setRetryIconDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.t7));
        }
        LaTeXtView laTeXtView3 = (LaTeXtView) findChildView(R.id.ps);
        if (laTeXtView3 != null) {
            laTeXtView3.setRetryIconDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), R.drawable.t7));
        }
        ((LaTeXtView) findChildView(R.id.pr)).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            // i3 and i5 are the new top and bottom, so i5 - i3 is the new height. At density 3 the
            // threshold is (int)(90 + 0.5) = 90 px, so a height of 91 px reports and a height of
            // 90 does not.
            @Override
            public void onLayoutChange(View view, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
                // Reports the solution as shown once the question view is taller than 30dp
                if (i5 - i3 > ((int) ((LogBuilder.getDisplayMetrics(BaseApplication.instance).density * 30) + 0.5f))) {
                    ((LaTeXtView) SolutionContentView.this.findChildView(R.id.pr)).removeOnLayoutChangeListener(this);
                    // The listener is removed just before this call, and it is added only in the
                    // constructor, so monitorSolutionShown runs at most once per view.
                    ServiceRegistry.getService(ISubmitService.class).monitorSolutionShown();
                }
            }
        });
    }

    public SolutionContentView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask forces a null AttributeSet and bit 4 forces a style of 0. Example:
        // mask 6 gives (context, null, 0); any other bits are ignored.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }
}
