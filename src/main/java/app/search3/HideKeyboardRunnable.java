/*
 * Runnable that asks KeyboardUtils to show the soft keyboard for the AppCompatEditText found by id
 * hv within the held editText.
 */
package app.search3;

import android.content.Context;

import androidx.appcompat.widget.AppCompatEditText;

import app.homework.solve.R;

import app.keyboard.KeyboardUtils;

public final class HideKeyboardRunnable implements Runnable {
    public final AppCompatEditText editText;

    public HideKeyboardRunnable(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void run() {
        Context context = this.editText.getContext();
        // findViewById also matches editText itself, so the held view can be the one found.
        KeyboardUtils.INSTANCE.showKeyboard(context, (AppCompatEditText) this.editText.findViewById(R.id.hv));
    }
}
