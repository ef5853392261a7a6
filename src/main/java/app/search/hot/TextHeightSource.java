/*
 * Observable source that measures the stored text's height, adds 12dp in pixels, emits that single
 * value, and completes. At density 2, a text height of 100px becomes 100 + 24 = 124.
 */
package app.search.hot;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;
import app.feed.card.TextMeasurer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 计算文本高度并加上12dp后发出
 */
public final class TextHeightSource<T> implements ObservableOnSubscribe<Integer> {
    public final String text;

    public TextHeightSource(String text) {
        this.text = text;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> emitter) {
        Integer height = TextMeasurer.INSTANCE.measureTextHeight(this.text) + ((int) ((LogBuilder.getDisplayMetrics(BaseApplication.Companion).density * 12) + 0.5f));
        emitter.onNext(height);
        emitter.onComplete();
    }
}
