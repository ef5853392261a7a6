/*
 * Shows the user's questions and answers by putting QuestionTabFragment into a container of its
 * layout and passing it the intent extras as its arguments. onCreate, onResume and the focus
 * change are reported to ActivityAgent.onTrace.
 */
package com.fenrozo.business.ugc.me;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.base.page.BaseActivity;
import app.ugc.qa.QuestionTabFragment;

/**
 * The user's own questions and answers (route "//ugc/question_and_answer"): hosts
 * QuestionTabFragment, which reads key_auto_router_answer_tab from the intent extras it gets as
 * arguments.
 */
public final class QuestionAndAnswerActivity extends BaseActivity {
    @Override // app.base.page.BaseActivity
    public int getLayoutResId() {
        return app.homework.solve.R.layout.hd;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // In each onTrace pair, true marks the start of the lifecycle call and false marks its
        // end.
        ActivityAgent.onTrace("com.fenrozo.business.ugc.me.QuestionAndAnswerActivity", "onCreate", true);
        super.onCreate(bundle);
        // The fragment is added only when none with this tag exists. After the activity is
        // recreated, the fragment manager restores the earlier fragment, and adding another would
        // stack a second copy in the container.
        if (getSupportFragmentManager().findFragmentByTag("question_answer_fragment") == null) {
            Fragment fragment = new QuestionTabFragment();
            // The activity's intent extras become the fragment's arguments unchanged.
            fragment.setArguments(getIntent().getExtras());
            // A single transaction adds the fragment under the tag that the check above looks for.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(app.homework.solve.R.id.iu, fragment, "question_answer_fragment");
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.ugc.me.QuestionAndAnswerActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.ugc.me.QuestionAndAnswerActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.ugc.me.QuestionAndAnswerActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.ugc.me.QuestionAndAnswerActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
