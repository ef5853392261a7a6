/*
 * Acts as the source for an Observable of the cached popular-books entity. Each subscription reads
 * a JSON string from the sp_popular_books key-value repo, parses it with Gson and emits the result
 * once, then completes. A missing or blank entry, or one that parses to null, ends the stream with
 * an error instead. Subscribers therefore see onError whenever there is no cache.
 */
package app.library.popular;

import android.app.Application;

import app.base.BaseApplication;
import app.cache.KevaRepoManager;

import com.fenrozo.commonbusiness.database.library.PopularBooksEntity;

import com.google.gson.GsonBuilder;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;
import kotlin.text.StringsKt;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class PopularBooksCache<T> implements ObservableOnSubscribe<PopularBooksEntity> {
    /**
     * Shared instance with no state, so every subscription reads storage again.
     */
    public static final PopularBooksCache instance = new PopularBooksCache<>();

    @Override
    public final void subscribe(ObservableEmitter<PopularBooksEntity> emitter) {
        Application info = BaseApplication.Companion.getInstance();
        String string = KevaRepoManager.INSTANCE.openRepo(info, "sp_popular_books").keva.getString("popular_books_entity", "");
        if (string != null) {
            // a blank cache entry counts as missing
            if (StringsKt.isBlank(string)) {
                string = null;
            }
            if (string != null) {
                GsonBuilder builder = new GsonBuilder();
                builder.serializeNulls();
                Object parsed = builder.create().fromJson(string, (Type) PopularBooksEntity.class);
                // Primitives.wrap returns a non-primitive class unchanged, so this is a plain
                // checked cast of the Gson result.
                PopularBooksEntity castToBean = (PopularBooksEntity) Primitives.wrap(PopularBooksEntity.class).cast(parsed);
                if (castToBean != null) {
                    ObservableEmitter<PopularBooksEntity> createEmitter = emitter;
                    createEmitter.onNext(castToBean);
                    createEmitter.onComplete();
                    return;
                }
            }
        }
        emitter.onError(new RuntimeException("no popular book cache"));
    }
}
