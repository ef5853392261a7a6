/*
 * Emits exactly one pixel height to each subscriber and then completes. The measuring runs on
 * whatever thread the subscription happens on.
 */
package app.feed.card;

import app.base.BaseApplication;
import com.outline.text.builder.LogBuilder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

// 计算文字高度并加上 12dp 的边距
public final class OffsetObservable<T> implements ObservableOnSubscribe<T> {
    public final String text;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter<T> emitter) {
        // The 12dp margin is scaled by screen density and rounded by adding 0.5 before truncation.
        // For example, density 2.75 gives 33.5, which becomes 33 px added to the text height.
        Integer height = TextMeasurer.INSTANCE.measureTextHeight(this.text) + ((int) (LogBuilder.displayMetrics(BaseApplication.Companion).density * 12 + 0.5f));
        // The emitter is recast because the emitted value is always an Integer, whatever T is.
        ObservableEmitter<Integer> emitterImpl = (ObservableEmitter) emitter;
        emitterImpl.onNext(height);
        emitterImpl.onComplete();
    }

    public OffsetObservable(String text) {
        this.text = text;
    }
}
