/*
 * Single-screen host that inflates its layout and places a PdfChapterFragment in it, passing the
 * launching intent's extras through as the fragment's arguments. onCreate and onResume run their
 * super calls between a start and an end trace call to the performance agent.
 */
package com.fenrozo.business.document.chapter;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import app.homework.solve.R;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.base.ui.binding.BaseBindingActivity;
import app.document.chapter.PdfChapterFragment;

public final class PdfChapterActivity extends BaseBindingActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.c8;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.fenrozo.business.document.chapter.PdfChapterActivity", "onCreate", true);
        super.onCreate(savedInstanceState);

        // A new fragment is created on first creation only; on recreation with saved state the
        // fragment manager restores the existing one.
        if (savedInstanceState == null) {
            PdfChapterFragment fragment = new PdfChapterFragment();
            // The extras Bundle becomes the fragment's arguments, so whatever the caller put on
            // the intent is what the fragment reads; null extras leave it with no arguments.
            fragment.setArguments(getIntent().getExtras());

            FragmentTransaction manager = getSupportFragmentManager().beginTransaction();
            // replace rather than add, so any fragment already in that container is removed first.
            manager.replace(R.id.iu, fragment);
            manager.commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.document.chapter.PdfChapterActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.document.chapter.PdfChapterActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.document.chapter.PdfChapterActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.document.chapter.PdfChapterActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
