/*
 * Renders one level card. onCreate reads four ints from the arguments that Factory.newInstance
 * packed, then looks up the card's LevelInfo. onActivityCreated draws the fixed parts (name, icon
 * and a rounded gradient background) and then calls updateViews. updateViews compares the card
 * with the stored current level, points and best answers to set the progress texts and which views
 * are visible. onLevelChanged replaces those three values and runs updateViews again. Views are
 * found through a per-fragment id cache that onDestroyView empties.
 */
package app.levelcard;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.homework.solve.R;

import app.base.page.BaseFragment;
import app.level.card.LevelChangeListener;
import app.level.card.LevelConfig;
import app.level.card.LevelInfo;
import app.base.BaseApplication;

import com.cyrerio.uikit.roundview.RoundFrameLayout;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LevelCardFragment extends BaseFragment implements LevelChangeListener {
    public static final Factory FACTORY = new Factory(null);
    /**
     * Maps view ids to views found in the current view hierarchy; it is created on the first
     * lookup and cleared in onDestroyView.
     */
    public HashMap _$_findViewCache;
    public int bestAnswers;
    /**
     * Stays null when there were no arguments, and every rendering step then does nothing.
     */
    public LevelInfo card;
    /**
     * Replaced only from the arguments; getInt yields 0 when the key is absent.
     */
    public int cardLevel = 1;
    public int currentLevel;
    public int points;

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * These keys must match the ones onCreate reads, because the fragment takes all its state
         * from the arguments rather than from constructor parameters.
         */
        public final LevelCardFragment newInstance(int cardLevel, int currentLevel, int points, int bestAnswers) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_card_level", cardLevel);
            bundle.putInt("key_current_level", currentLevel);
            bundle.putInt("key_points", points);
            bundle.putInt("key_best_answers", bestAnswers);
            LevelCardFragment fragment = new LevelCardFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    public final int[] gradientColors(LevelInfo levelInfo) {
        int[] colors = CollectionsKt.toIntArray((Collection) levelInfo.gradientColors);
        // Fewer than two configured colors, including none, falls back to a fixed pair of two
        // colors.
        if (colors.length < 2) {
            Integer[] fallbackColors = {Color.parseColor("#D0744F"), Color.parseColor("#DF9662")};
            colors = CollectionsKt.toIntArray(fallbackColors.length > 0 ? (Collection) Arrays.asList(fallbackColors) : (Collection) EmptyList.INSTANCE);
        }
        return colors;
    }

    /**
     * Must run while the fragment's view exists, since every cached lookup is dereferenced without
     * a null check.
     */
    public final void updateViews() {
        LevelInfo levelInfo = this.card;
        if (levelInfo != null) {
            int pointsToLevelup = levelInfo.pointsThreshold;
            // Level 9 hides the points progress and shows a87 in its place.
            if (levelInfo.level != 9) {
                // Points are capped at the threshold, so 730 points against a threshold of 500 are
                // formatted into R.string.w8 as 500 and 500.
                if (this.points <= pointsToLevelup) {
                    pointsToLevelup = this.points;
                }
                ((TextView) _$_findCachedViewById(R.id.a87)).setVisibility(View.INVISIBLE);
                ((TextView) _$_findCachedViewById(R.id.a9i)).setText(String.format(BaseApplication.Companion.getInstance().getString(R.string.w8), new Object[]{pointsToLevelup, levelInfo.pointsThreshold}));
            } else {
                ((TextView) _$_findCachedViewById(R.id.a9i)).setVisibility(View.INVISIBLE);
                ((TextView) _$_findCachedViewById(R.id.a87)).setVisibility(View.VISIBLE);
            }
            if (levelInfo.level < this.currentLevel) {
                ((TextView) _$_findCachedViewById(R.id.a8n)).setVisibility(View.VISIBLE);
                ((ImageView) _$_findCachedViewById(R.id.o9)).setVisibility(View.INVISIBLE);
            } else {
                ((TextView) _$_findCachedViewById(R.id.a8n)).setVisibility(View.INVISIBLE);
                ((ImageView) _$_findCachedViewById(R.id.o9)).setVisibility(View.VISIBLE);
            }
            // This runs after the previous check and decides o9's final visibility: o9 is shown
            // only when the card's level is above the current level.
            if (levelInfo.level <= this.currentLevel) {
                ((ImageView) _$_findCachedViewById(R.id.o9)).setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) _$_findCachedViewById(R.id.o9)).setVisibility(View.VISIBLE);
            }
            // a7b is shown only on the card whose level equals the current level.
            if (this.currentLevel == levelInfo.level) {
                ((TextView) _$_findCachedViewById(R.id.a7b)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) _$_findCachedViewById(R.id.a7b)).setVisibility(View.INVISIBLE);
            }
            // Returning here leaves the best-answers row hidden; level 9 hides it even when a
            // threshold is set.
            if (levelInfo.bestAnswersThreshold == 0 || levelInfo.level == 9) {
                ((TextView) _$_findCachedViewById(R.id.a6e)).setVisibility(View.INVISIBLE);
                ((RoundFrameLayout) _$_findCachedViewById(R.id.yk)).setVisibility(View.INVISIBLE);
                return;
            }
            ((TextView) _$_findCachedViewById(R.id.a6e)).setVisibility(View.VISIBLE);
            ((RoundFrameLayout) _$_findCachedViewById(R.id.yk)).setVisibility(View.VISIBLE);
            int bestAnswersThreshold = levelInfo.bestAnswersThreshold;
            int shownBestAnswers = this.bestAnswers;
            // Capped the same way as points: 12 best answers against a threshold of 10 show as 10
            // and 10.
            if (shownBestAnswers > bestAnswersThreshold) {
                shownBestAnswers = bestAnswersThreshold;
            }
            ((TextView) _$_findCachedViewById(R.id.a6e)).setText(String.format(BaseApplication.Companion.getInstance().getString(R.string.vu), new Object[]{shownBestAnswers, bestAnswersThreshold}));
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is built on the first lookup, so the cache costs nothing until a view is
        // requested.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // With no view hierarchy, nothing is cached and null is returned, so a later call made
        // once the view exists still searches.
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        view = view2.findViewById(i);
        // A null result from findViewById is stored too, but get returns null for it, so that id
        // is searched again next time.
        this._$_findViewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override
    public int fragmentLayoutId() {
        return R.layout.ic;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        LevelInfo levelInfo = this.card;
        if (levelInfo != null) {
            ((TextView) _$_findCachedViewById(R.id.a94)).setText(levelInfo.name);
            ((ImageView) _$_findCachedViewById(R.id.nx)).setImageResource(levelInfo.iconRes);
            GradientDrawable gradientDrawable;
            // Any failure while building or applying the background goes to ensureNotReachHere;
            // updateViews below still fills the texts.
            try {
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors(levelInfo));
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                // Converts 8 dp to pixels by adding 0.5 and truncating: a density of 2.75 gives
                // 22.5, which becomes 22.
                gradientDrawable.setCornerRadius((float) ((int) ((BaseApplication.Companion.getInstance().getResources().getDisplayMetrics().density * 8) + 0.5f)));
                ((ConstraintLayout) _$_findCachedViewById(R.id.z3)).setBackground(gradientDrawable);
            } catch (Throwable th) {
                app.util3.CommonUtils.ensureNotReachHere(th, "context-BaseFragment");
            }
            updateViews();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.cardLevel = arguments.getInt("key_card_level");
            this.currentLevel = arguments.getInt("key_current_level");
            this.points = arguments.getInt("key_points");
            this.bestAnswers = arguments.getInt("key_best_answers");
            // getLevel receives cardLevel as read, including 0 when the key is missing.
            this.card = LevelConfig.INSTANCE.getLevel(this.cardLevel);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy; clearing the cache makes lookups for
        // the next view start fresh.
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onLevelChanged(int currentLevel, int points, int bestAnswers) {
        // All three values are replaced before redrawing, so updateViews sees a consistent set.
        this.points = points;
        this.currentLevel = currentLevel;
        this.bestAnswers = bestAnswers;
        updateViews();
    }
}
