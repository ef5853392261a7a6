/*
 * Lets share presenters show and hide a loading state and reach their dialog.
 */
package app.share.channel;

import android.app.Dialog;

public interface DialogHost {
    void showLoading();

    void hideLoading();

    Dialog getDialog();
}
