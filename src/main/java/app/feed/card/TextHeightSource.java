package app.feed.card;

import app.base.BaseApplication;
import app.outline.StringBuilders;

public final class TextHeightSource<T> implements k2.a.h<T> {
    public final String $text;

    public TextHeightSource(String str) {
        this.$text = str;
    }

    @Override
    public final void a(k2.a.g<T> emitter) {
        TextMeasurer textMeasurer = TextMeasurer.INSTANCE;
        // Adds 12 dp to the measured text; e.g. 300 px at density 3 becomes 300 + 36 = 336.
        Integer valueOf = Integer.valueOf(textMeasurer.measureTextHeight(this.$text) + ((int) ((StringBuilders.displayMetrics(BaseApplication.Companion).density * 12) + 0.5f)));
        k2.a.r.e.e.c.a<Integer> createEmitter = (k2.a.r.e.e.c.a) emitter;
        createEmitter.a(valueOf);
        createEmitter.a();
    }
}
