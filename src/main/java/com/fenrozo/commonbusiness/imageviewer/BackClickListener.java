/*
 * Click listener for OriginalQuestionActivity: onCreate sets id 0 on the photo and id 1 on the
 * back button, and both close the page through onBackPressed; any other id throws.
 */
package com.fenrozo.commonbusiness.imageviewer;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final int id;

    public final Object owner;

    public BackClickListener(int id, Object owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ((OriginalQuestionActivity) this.owner).onBackPressed();
                return;
            case 1:
                ((OriginalQuestionActivity) this.owner).onBackPressed();
                return;
            default:
                throw null;
        }
    }
}
