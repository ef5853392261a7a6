package app.feed.card;

import app.base.BaseApplication;
import app.util.text.format.LogBuilder;

import k2.a.g;
import k2.a.h;

// 计算文字高度并加上 12dp 的边距
public final class OffsetObservable<T> implements h<T> {
    public final String text;

    @Override // k2.a.h
    public final void a(g<T> emitter) {
        // Emits one value and then completes. At density 2.0, text measured at 100 px gives 124.
        Integer height = TextHeightMeasurer.Companion.measure(this.text) + ((int) (LogBuilder.displayMetrics(BaseApplication.Companion).density * 12 + 0.5f));
        k2.a.r.e.e.c.a<Integer> emitterImpl = (k2.a.r.e.e.c.a) emitter;
        emitterImpl.a(height);
        emitterImpl.a();
    }

    public OffsetObservable(String text) {
        this.text = text;
    }
}
