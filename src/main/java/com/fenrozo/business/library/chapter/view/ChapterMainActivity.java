/*
 * Hosts a ChapterPageFragment in this activity and passes the launching intent's extras to it as
 * its arguments. onCreate and onResume each make a tracing call with true before their work and
 * one with false after it. onCreate registers the activity with EventReporter only after the base
 * class has run its own onCreate.
 */
package com.fenrozo.business.library.chapter.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.homework.solve.R;
import app.chapter.page.ChapterPageFragment;
import tracking.report.EventReporter;

import androidx.fragment.app.FragmentTransaction;

import app.base.page.BaseActivity;

public final class ChapterMainActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    ActivityAgent.onTrace("com.fenrozo.business.library.chapter.view.ChapterMainActivity", "onCreate", true);
    super.onCreate(savedInstanceState);
    EventReporter.register(this);

    // A new fragment is built only when savedInstanceState is null; on recreation the fragment
    // manager restores the existing one.
    if (savedInstanceState == null) {
      final Fragment fragment = new ChapterPageFragment();
      // getExtras returns null when the intent has no extras, and the fragment then gets null
      // arguments.
      fragment.setArguments(getIntent().getExtras());
      final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      // The layout from getLayoutResId must contain the container R.id.iu, or this replace has no
      // view to put the fragment in.
      transaction.replace(R.id.iu, fragment);
      // commitAllowingStateLoss lets the commit go through even after the activity's state has
      // been saved, but then the change may be lost if the activity is restored.
      transaction.commitAllowingStateLoss();
    }
    ActivityAgent.onTrace("com.fenrozo.business.library.chapter.view.ChapterMainActivity", "onCreate", false);
  }

  @Override
  public int getLayoutResId() {
    // onCreate puts the fragment into the R.id.iu container, so this layout must have that view.
    return R.layout.eu;
  }

  @Override
  public void onResume() {
    ActivityAgent.onTrace("com.fenrozo.business.library.chapter.view.ChapterMainActivity", "onResume", true);
    super.onResume();
    ActivityAgent.onTrace("com.fenrozo.business.library.chapter.view.ChapterMainActivity", "onResume", false);
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    ActivityAgent.onTrace("com.fenrozo.business.library.chapter.view.ChapterMainActivity", "onWindowFocusChanged",
        true);
    super.onWindowFocusChanged(hasFocus);
  }
}
