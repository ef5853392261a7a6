package app.search.hot;

import app.base.BaseApplication;
import app.common.LogBuilder;
import app.feed.card.TextMeasurer;

/**
 * 计算文本高度并加上12dp后发出
 */
public final class TabTextWidthSource<T> implements k2.a.h<Integer> {
    public final String text;

    public TabTextWidthSource(String str) {
        this.text = str;
    }

    @Override
    public final void a(k2.a.g<Integer> emitter) {
        // Measured text height plus 12 dp in pixels. For example, a 40 px text at density 2 gives
        // 40 + 24 = 64.
        Integer height = TextMeasurer.INSTANCE.measureTextHeight(this.text) + ((int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 12) + 0.5f));
        k2.a.r.e.e.c.a<Integer> createEmitter = (k2.a.r.e.e.c.a) emitter;
        createEmitter.a(height);
        createEmitter.a();
    }
}
