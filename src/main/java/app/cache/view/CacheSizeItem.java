/*
 * Cache row that shows the current cache size and clears the cache on click. createView inflates
 * the row, keeps the size TextView and starts loadCacheSize. A click reports 1 to onClick and
 * starts CacheClearer; success reloads the size and reports 2, failure reports 3. Both background
 * jobs run on the IO scheduler, deliver on the main thread and are held as Disposables that
 * release() disposes, also dropping the listener.
 */
package app.cache.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.result.ExecutorHub;
import tracking.report.EventReporter;
import app.homework.solve.R;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CacheSizeItem implements CacheViewFactory {
    /**
     * Pending clear job; each new click disposes the previous one before starting another.
     */
    public Disposable clearDisposable;
    /**
     * Receives 1 on click, 2 after a successful clear and 3 after a failed one; set to null by
     * release.
     */
    public Function1<? super Integer, Unit> onClick;
    public Disposable sizeDisposable;
    /**
     * Right-hand text view; null until createView runs, and setSizeText does nothing until then.
     */
    public TextView sizeText;

    @Override // app.cache.view.CacheViewFactory
    public Pair<View, LinearLayout.LayoutParams> createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.ie, null, false);
        view.setOnClickListener(EventReporter.toClickListener(new ClearClickHandler()));
        ImageView icon = (ImageView) view.findViewById(R.id.nx);
        if (icon != null) {
            // This row never shows an icon.
            icon.setVisibility(View.GONE);
        }
        TextView title = (TextView) view.findViewById(R.id.a8e);
        if (title != null) {
            title.setText(EventReporter.getString(R.string.vi));
        }
        this.sizeText = (TextView) view.findViewById(R.id.a8f);
        // Loading starts as soon as the row exists, so the size text fills in later, after the
        // background work finishes.
        loadCacheSize();
        return new Pair<>(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 点击时通知回调（1），并在后台清理缓存
     */
    final class ClearClickHandler extends Lambda implements Function1 {
        ClearClickHandler() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public Object invoke(Object obj) {
            CacheSizeItem item = CacheSizeItem.this;
            Function1<? super Integer, Unit> listener = item.onClick;
            if (listener != null) {
                listener.invoke(1);
            }
            // 取消尚未完成的清理任务
            Disposable disposable = item.clearDisposable;
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
            // Results arrive on the main thread, so the consumers can touch the TextView and call
            // loadCacheSize directly.
            item.clearDisposable = Observable.create(CacheClearer.instance).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClearSuccessConsumer(item), new ClearErrorConsumer(item));
            return Unit.INSTANCE;
        }
    }

    @Override // app.cache.view.CacheViewFactory
    public void release() {
        Disposable disposable = this.sizeDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        Disposable disposable2 = this.clearDisposable;
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
        // Clearing the listener lets the host's callback be let go together with the row.
        this.onClick = null;
    }

    /**
     * Each result both sets the text and forces the view visible.
     */
    public final void setSizeText(String text) {
        TextView textView = this.sizeText;
        if (textView != null) {
            textView.setText(text);
        }
        TextView textView2 = this.sizeText;
        if (textView2 != null) {
            textView2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any running size job is disposed first, so repeated calls, such as the reload after a clear,
     * leave only the newest result to be shown.
     */
    public final void loadCacheSize() {
        Disposable disposable = this.sizeDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        this.sizeDisposable = Observable.create(CacheSizeCalculator.instance).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(String text) {
                CacheSizeItem.this.setSizeText(text);
            }
        }, new Consumer<Throwable>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Throwable th) {
                // A failure while measuring is shown as "0.0MB" instead of leaving the text empty.
                CacheSizeItem.this.setSizeText("0.0MB");
            }
        });
    }
}
