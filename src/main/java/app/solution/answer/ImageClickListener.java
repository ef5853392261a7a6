package app.solution.answer;

import android.view.View;

import app.homework.solve.R;

import com.fenrozo.common.uistandard.imageview.PressImageView;

import kotlin.jvm.internal.Ref.FloatRef;

/**
 * Forwards a row tap to the row's check image, so the selection logic runs in one place. Only the
 * root view is kept.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final View root;

    public ImageClickListener(FloatRef sVar, AnswerOption answerOption, View view) {
        this.root = view;
    }

    /** The form the dialog calls, with the measured text width as a plain float. */
    public ImageClickListener(float textWidth, AnswerOption answerOption, View view) {
        this.root = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((PressImageView) this.root.findViewById(R.id.e6)).performClick();
    }
}
