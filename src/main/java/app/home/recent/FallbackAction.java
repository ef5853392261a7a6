/*
 * Zero-argument function object that switches a replay card from its frame image to a text
 * preview. showFallback shows the LaTeX view, hides the image view and fills the LaTeX view with
 * the record's content. VideoReplayView builds one per card and calls showFallback directly
 * whenever the saved frame is missing or fails to load.
 */
package app.home.recent;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.homework.solve.R;

import app.solution.VideoRecord;

import com.edu.ev.latex.android.LaTeXtView;
import com.facebook.drawee.view.SimpleDraweeView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FallbackAction extends Lambda implements Function0 {
    public final View view;
    public final VideoRecord record;

    public final void showFallback() {
        LaTeXtView laTeXtView = (LaTeXtView) this.view.findViewById(R.id.a8k);
        laTeXtView.setVisibility(View.VISIBLE);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) this.view.findViewById(R.id.a0h);
        // INVISIBLE rather than GONE, so the image view keeps its place in the layout.
        simpleDraweeView.setVisibility(View.INVISIBLE);
        String content = this.record.content;
        ((LaTeXtView) this.view.findViewById(R.id.a8k)).setLaTeXText(content);
    }

    public FallbackAction(View view, long itemId, VideoReplayView replayView, Context context, VideoRecord record, FrameLayout container) {
        super(0);
        this.view = view;
        this.record = record;
    }

    @Override
    public Object invoke() {
        // Delegates to showFallback and returns Unit, as a Function0 must.
        showFallback();
        return Unit.INSTANCE;
    }
}
