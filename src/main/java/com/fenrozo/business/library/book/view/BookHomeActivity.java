/*
 * Hosts one TextbookPageFragment in container R.id.iu, built from the launching intent's extras. A
 * new intent arriving while the activity runs swaps in a fresh fragment built from the new extras.
 * ActivityAgent.onTrace calls with true and false mark the start and end of the traced lifecycle
 * methods.
 */
package com.fenrozo.business.library.book.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import androidx.fragment.app.FragmentTransaction;

import app.homework.books.state.TextbookPageFragment;
import app.base.page.BaseActivity;
import tracking.report.EventReporter;

public final class BookHomeActivity extends BaseActivity {
  /**
   * Tracks the fragment now in the container so onNewIntent can hide it while replacing it.
   */
  public Fragment currentFragment;

  @Override
  public int getLayoutResId() {
    return R.layout.es;
  }

  @Override
  public void onCreate(final Bundle bundle) {
    ActivityAgent.onTrace("com.fenrozo.business.library.book.view.BookHomeActivity", "onCreate", true);
    super.onCreate(bundle);
    final BookHomeActivity bookHomeActivity = this;
    EventReporter.setupActivity(bookHomeActivity);
    // On recreation the fragment manager has restored the shown fragment; it is kept.
    Fragment currentFragment = bundle != null ? this.getSupportFragmentManager().findFragmentById(R.id.iu) : null;
    // Reached on a first launch or when no fragment was restored; the intent's extras become the
    // fragment's arguments.
    if (currentFragment == null) {
      (currentFragment = (Fragment)new TextbookPageFragment()).setArguments(this.getIntent().getExtras());
      final FragmentTransaction fragmentTx = this.getSupportFragmentManager().beginTransaction();
      fragmentTx.replace(R.id.iu, currentFragment);
      // Commits even after state has been saved, in which case the change is not kept across a
      // later restore.
      fragmentTx.commitAllowingStateLoss();
    }
    this.currentFragment = currentFragment;
    ActivityAgent.onTrace("com.fenrozo.business.library.book.view.BookHomeActivity", "onCreate", false);
  }

  @Override
  public void onWindowFocusChanged(final boolean b) {
    ActivityAgent.onTrace("com.fenrozo.business.library.book.view.BookHomeActivity", "onWindowFocusChanged", true);
    super.onWindowFocusChanged(b);
  }

  @Override
  public void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    final Fragment currentFragment = this.currentFragment;
    // onCreate always sets currentFragment, so after creation every new intent takes this branch.
    if (currentFragment != null) {
      final TextbookPageFragment fragment = new TextbookPageFragment();
      Bundle extras;
      // A null intent leaves the new fragment with null arguments.
      if (intent != null) {
        extras = intent.getExtras();
      } else {
        extras = null;
      }
      fragment.setArguments(extras);
      final FragmentTransaction fragmentTx = this.getSupportFragmentManager().beginTransaction();
      // Hide and replace run in one transaction; the replace also removes the old fragment from
      // the container.
      fragmentTx.hide(currentFragment);
      fragmentTx.replace(R.id.iu, (Fragment)fragment);
      fragmentTx.commitAllowingStateLoss();
      this.currentFragment = (Fragment)fragment;
    }
  }

  @Override
  public void onResume() {
    ActivityAgent.onTrace("com.fenrozo.business.library.book.view.BookHomeActivity", "onResume", true);
    super.onResume();
    ActivityAgent.onTrace("com.fenrozo.business.library.book.view.BookHomeActivity", "onResume", false);
  }
}
