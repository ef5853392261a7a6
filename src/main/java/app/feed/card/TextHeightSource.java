/*
 * Rx source that measures its text once per subscription, emits that height in pixels plus 12 dp,
 * then completes.
 */
package app.feed.card;

import app.base.BaseApplication;
import app.outline.StringBuilders;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class TextHeightSource<T> implements ObservableOnSubscribe<T> {
    public final String $text;

    public TextHeightSource(String str) {
        this.$text = str;
    }

    @Override
    public final void subscribe(ObservableEmitter<T> emitter) {
        TextMeasurer textMeasurer = TextMeasurer.INSTANCE;
        // With density 3 and a measured layout of 100 px, the emitted value is 100 + 36 = 136. The
        // measuring runs inside subscribe, so it happens on whichever thread the subscription runs
        // on.
        Integer valueOf = Integer.valueOf(textMeasurer.measureTextHeight(this.$text) + ((int) ((StringBuilders.displayMetrics(BaseApplication.Companion).density * 12) + 0.5f)));
        // The emitter is used for Integer values, so T must be Integer for subscribers.
        ObservableEmitter<Integer> createEmitter = (ObservableEmitter) emitter;
        createEmitter.onNext(valueOf);
        createEmitter.onComplete();
    }
}
