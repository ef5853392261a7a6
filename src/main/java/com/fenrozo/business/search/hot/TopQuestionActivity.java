/*
 * Hosts one SearchSubjectTabFragment in a container view and hands it the launching intent's
 * extras as arguments. Page-tracking info is created once per activity and tagged with a
 * from_source value taken from the intent, or "native" when that value is missing or empty. The
 * fragment is added under a fixed tag only when none exists, so a restored fragment is kept.
 * LAUNCHER always supplies "native" as the source extra.
 */
package com.fenrozo.business.search.hot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.homework.solve.R;

import app.search.hot.SearchSubjectTabFragment;
import tracking.page.EventParams;
import tracking.page.PageInfo;

import androidx.fragment.app.FragmentTransaction;

import app.base.ui.binding.BaseBindingActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TopQuestionActivity extends BaseBindingActivity {
    public static final Launcher LAUNCHER;

    static {
        LAUNCHER = new Launcher((DefaultConstructorMarker) null);
    }

    @Override
    public PageInfo getPageInfo() {
        // The page info is created only on the first call; later calls reuse it.
        if (this.getCurPageInfo() == null) {
            this.setCurPageInfo(PageInfo.create("hotest_questions_page"));
        }

        PageInfo pageInfo = this.getCurPageInfo();
        if (pageInfo != null) {
            EventParams params = pageInfo.params;
            if (params != null) {
                CharSequence fromSource = this.getExtraFromSource();
                // A null or empty extra falls back to "native". For example, an empty "" gives
                // "native", while "push" is kept as "push". getExtraFromSource is read again for
                // the non-empty case.
                String source = (fromSource == null || fromSource.length() == 0) ? "native" : this.getExtraFromSource();
                // The value is written on every getPageInfo call, so it always reflects the
                // current extra.
                params.values.put("from_source", source);
            }
        }

        return this.getCurPageInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.search.hot.TopQuestionActivity", "onCreate", true);
        super.onCreate(savedInstanceState);

        // Add the main fragment only once; a recreated activity keeps the restored one.
        Fragment fragment = this.getSupportFragmentManager()
                .findFragmentByTag("top_question_main_fragment");
        if (fragment == null) {

            SearchSubjectTabFragment tabFragment = new SearchSubjectTabFragment();

            Bundle extras = this.getIntent().getExtras();
            // The fragment receives the whole extras bundle, which may be null if the intent
            // carries no extras.
            tabFragment.setArguments(extras);
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();

            SearchSubjectTabFragment mainFragment = tabFragment;

            // This tag must match the one searched above; otherwise a recreated activity would add
            // a second fragment over the restored one.
            transaction.add(R.id.iu, (Fragment) mainFragment, "top_question_main_fragment");
            // commit schedules the transaction rather than running it immediately.
            transaction.commit();
        }

        ActivityAgent.onTrace("com.fenrozo.business.search.hot.TopQuestionActivity", "onCreate", false);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dg;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.search.hot.TopQuestionActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.search.hot.TopQuestionActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.search.hot.TopQuestionActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, TopQuestionActivity.class);
            // Unlike SearchBookActivity's launcher, this one adds no NEW_TASK flag.
            intent.putExtra("key_from_source", "native");
            context.startActivity(intent);
        }
    }
}
