/*
 * Hosts a PdfDetailFragment and hands it the intent extras as its arguments. When the extras carry
 * no ready entity under pdf_info_entity, onCreate builds a new bundle holding a PdfEntity made
 * from the title and url strings and passes that instead. The fragment is placed into the
 * container only on a first creation, not when the activity is recreated.
 */
package com.fenrozo.business.document.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

import app.homework.solve.R;
import app.pdf.data.PdfEntity;
import app.base.ui.binding.BaseBindingActivity;
import app.pdf.detail.PdfDetailFragment;
import androidx.fragment.app.FragmentTransaction;

public final class DocumentDetailActivity extends BaseBindingActivity {
    public DocumentDetailActivity() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle method brackets its work with an onTrace call marked true before and
        // false after, naming this class and the method; onWindowFocusChanged sends only the
        // opening call.
        ActivityAgent.onTrace("com.fenrozo.business.document.detail.DocumentDetailActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        Fragment fragment = new PdfDetailFragment();
        Bundle extras = this.getIntent().getExtras();
        // With no extras at all, no entity is built and the fragment receives null arguments.
        if (extras != null) {
            // Without a ready entity, build one from the plain title/url/task extras.
            if (extras.getParcelable("pdf_info_entity") == null) {
                // The replacement bundle holds only the title, the task id and the built entity,
                // so any other extras of the intent are dropped and the url travels only inside
                // the entity.
                Bundle arguments = new Bundle();
                String title = extras.getString("pdf_title");
                String url = extras.getString("pdf_url");
                String taskId = extras.getString("task_id");
                arguments.putString("pdf_title", title);
                arguments.putString("task_id", taskId);
                arguments.putParcelable("pdf_info_entity",
                        new PdfEntity(0, null, title, url, false, null, false, null, null, 499));
                extras = arguments;
            }
        }

        // The fragment is still built and given arguments on recreation, but the transaction below
        // is skipped then, so that instance is never attached.
        fragment.setArguments(extras);
        // On recreation the fragment manager restores the earlier fragment.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.iu, fragment);
            transaction.commit();
        }
        ActivityAgent.onTrace("com.fenrozo.business.document.detail.DocumentDetailActivity", "onCreate", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.fenrozo.business.document.detail.DocumentDetailActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.fenrozo.business.document.detail.DocumentDetailActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.fenrozo.business.document.detail.DocumentDetailActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }
}
