/*
 * Shows the exercise list for one chapter. onCreate reads a RelatedItem from the intent and
 * finishes at once if there is none. Otherwise it sets up the collapsing toolbar and fills the
 * header views with the book icon, names, a grade and subject line, and a count string. It then
 * asks ILibraryService for an exercise list fragment and passes it the chapter's ids in a bundle.
 * View lookups go through a per-activity id cache, and finish() adds an exit transition when
 * exitAnimationPending is set.
 */
package com.fenrozo.business.solution.view;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import app.base.page.BaseActivity;
import masterclass.video.model.RelatedItem;
import app.base.BaseApplication;
import com.fenrozo.common.uistandard.toolbar.CommonToolBar;
import app.view.effect.ViewUtils;
import com.fenrozo.commonbusiness.service.library.ILibraryService;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import app.service.registry.ServiceRegistry;
import com.outline.text.builder.LogBuilder;
import unnamed.SolutionFinishAction;

public final class SolutionChapterExerciseActivity extends BaseActivity {
    /**
     * Maps view ids to views for _$_findCachedViewById. It is created on the first lookup, not at
     * construction.
     */
    public HashMap _$_findViewCache;
    public boolean exitAnimationPending;
    public RelatedItem chapterItem;

    /**
     * A hit returns the stored view. A miss calls findViewById and stores the result. A null
     * result is stored too, but get() then returns null, so a missing id is searched again on
     * every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Marks entry into onCreate for the ActivityAgent trace. The matching call with false at
        // the end of the method marks exit, so both calls must stay paired.
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionChapterExerciseActivity", "onCreate", true);
        super.onCreate(bundle);
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu);
        ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
        // Keeps the params only when they are AppBarLayout.LayoutParams, so that the scroll flags
        // can be set on them.
        AppBarLayout.LayoutParams appBarParams = (AppBarLayout.LayoutParams) (!(layoutParams instanceof AppBarLayout.LayoutParams) ? null : layoutParams);
        if (appBarParams != null) {
            // 3 is SCROLL_FLAG_SCROLL (1) combined with SCROLL_FLAG_EXIT_UNTIL_COLLAPSED (2). The
            // header scrolls away but stops at its collapsed height.
            appBarParams.setScrollFlags(3);
        }
        CollapsingToolbarLayout collapsingToolbarLayout2 = (CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu);
        collapsingToolbarLayout2.setLayoutParams(appBarParams);
        ViewUtils.setupCollapsingToolbar((AppBarLayout) _$_findCachedViewById(R.id.bt), (CollapsingToolbarLayout) _$_findCachedViewById(R.id.eu), (CommonToolBar) _$_findCachedViewById(R.id.a5l), (CommonToolBar) _$_findCachedViewById(R.id.a5k), null, 8);
        // The item under key_solution_chapter_item drives everything below. Without it the else
        // branch finishes the activity.
        RelatedItem relatedItem = (RelatedItem) getIntent().getParcelableExtra("key_solution_chapter_item");
        if (relatedItem != null) {
            this.chapterItem = relatedItem;
            ((CommonToolBar) _$_findCachedViewById(R.id.a5k)).setLeftIconClick(new SolutionFinishAction(0, this));
            // This uses a plain findViewById, unlike the cached lookup above, and so guards
            // against the view being absent.
            CommonToolBar commonToolBar = (CommonToolBar) findViewById(R.id.a5l);
            if (commonToolBar != null) {
                commonToolBar.setLeftIconClick(new SolutionFinishAction(1, this));
            }
            Bundle arguments = new Bundle();
            Long catalogId = this.chapterItem != null ? this.chapterItem.catalogId : null;
            // A null catalogId becomes 0, and that triggers the fallback below.
            long listId = catalogId != null ? catalogId.longValue() : 0L;
            // Without a catalog id the chapter id is used instead.
            if (listId <= 0L) {
                // For example, catalogId null and chapterId 42 gives listId 42. If both are null,
                // listId stays 0.
                Long chapterId = this.chapterItem != null ? this.chapterItem.chapterId : null;
                listId = chapterId != null ? chapterId.longValue() : 0L;
            }
            arguments.putLong("bundle_key_catalog_id", listId);
            Long chapterId = this.chapterItem != null ? this.chapterItem.chapterId : null;
            arguments.putLong("bundle_key_chapter_id", chapterId != null ? chapterId.longValue() : 0L);
            // These flags tell the list fragment to hide its header and centre its loading
            // indicator. They are read only by the fragment that ILibraryService returns.
            arguments.putInt("key_solution_bookmark_source", 2);
            arguments.putBoolean("bundle_key_show_header", false);
            arguments.putBoolean("bundle_key_is_loading_center", true);
            int bookType = this.chapterItem != null ? this.chapterItem.bookType : 0;
            ImageView imageView = (ImageView) findViewById(R.id.na);
            // The icon is chosen by book type. Type 1 gives rz, type 3 keeps the default s0, type
            // 7 gives ry, and any other value, 0 included, gives ru.
            int iconRes = R.drawable.s0;
            if (bookType == 1) {
                iconRes = R.drawable.rz;
            } else if (bookType != 3) {
                iconRes = bookType != 7 ? R.drawable.ru : R.drawable.ry;
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(BaseApplication.Companion.getInstance(), iconRes));
            TextView textView = (TextView) findViewById(R.id.aaj);
            if (textView != null) {
                textView.setText(this.chapterItem != null ? this.chapterItem.name : null);
            }
            // Builds the line "Class <grade> <subject name>". A missing subject is passed to
            // getSubjectNameById as 0.
            StringBuilder builder = LogBuilder.of("Class ");
            builder.append(this.chapterItem != null ? Integer.valueOf(this.chapterItem.grade) : null);
            builder.append(' ');
            ILibraryService libraryService = ServiceRegistry.getService(ILibraryService.class);
            Integer subject = this.chapterItem != null ? this.chapterItem.subject : null;
            builder.append(libraryService.getSubjectNameById(subject != null ? subject.intValue() : 0));
            String gradeAndSubject = builder.toString();
            TextView textView2 = (TextView) findViewById(R.id.a_x);
            if (textView2 != null) {
                textView2.setText(this.chapterItem != null ? this.chapterItem.chapterName : null);
            }
            TextView textView3 = (TextView) findViewById(R.id.a_z);
            if (textView3 != null) {
                textView3.setText(gradeAndSubject);
            }
            TextView textView4 = (TextView) findViewById(R.id.aa0);
            Resources resources = BaseApplication.Companion.getInstance().getResources();
            // The string resource is chosen by count. A count of 0 or 1 picks R.string.mu, and 2
            // or more picks R.string.mw. In both cases the count is the single format argument:
            // for example, 5 selects mw with 5.
            long count = this.chapterItem != null ? this.chapterItem.count : 0L;
            Object[] formatArgs = new Object[1];
            formatArgs[0] = this.chapterItem != null ? (Object) Long.valueOf(this.chapterItem.count) : Integer.valueOf(0);
            String string = resources.getString(count <= 1L ? R.string.mu : R.string.mw, formatArgs);
            if (textView4 != null) {
                textView4.setText(string);
            }
            // This uses findService, with a null check, so the screen still opens without the
            // service. It then shows only the header.
            ILibraryService iLibraryService = ServiceRegistry.findService(ILibraryService.class);
            if (iLibraryService != null) {
                Fragment exerciseListFragment = iLibraryService.getExerciseListFragment(arguments);
                // On recreation the fragment manager restores the earlier fragment.
                if (exerciseListFragment != null && bundle == null) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.kh, exerciseListFragment);
                    // commitAllowingStateLoss lets the commit go through even if the activity
                    // state has already been saved, rather than throwing.
                    transaction.commitAllowingStateLoss();
                }
            }
        } else {
            // Finishing here skips all setup. The trace exit call after the branch still runs.
            finish();
        }
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionChapterExerciseActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionChapterExerciseActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionChapterExerciseActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        ActivityAgent.onTrace("com.fenrozo.business.solution.view.SolutionChapterExerciseActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(z);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.iw;
    }

    /**
     * The exit transition is applied only while exitAnimationPending is true. It uses
     * setDelayOverrideTransition from BaseActivity and the ap/as animations, and is set before
     * super.finish().
     */
    @Override
    public void finish() {
        if (this.exitAnimationPending) {
            setDelayOverrideTransition(true);
            overridePendingTransition(R.anim.ap, R.anim.as);
        }
        super.finish();
    }
}
