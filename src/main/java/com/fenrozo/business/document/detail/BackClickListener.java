package com.fenrozo.business.document.detail;

import android.view.View;

// Shared click handler for the photo (mode 0) and the close button (mode 1); both leave the page.
public final class BackClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public BackClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both modes close the page the same way. target must be a PdfBigActivity, and any other
        // mode throws a NullPointerException.
        switch (this.mode) {
            case 0:
                ((PdfBigActivity) this.target).onBackPressed();
                break;
            case 1:
                ((PdfBigActivity) this.target).onBackPressed();
                break;
            default:
                throw null;
        }

    }
}
