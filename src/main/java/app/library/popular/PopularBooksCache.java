package app.library.popular;

import android.app.Application;

import app.base.BaseApplication;
import app.cache.PrefsHelper;

import com.fenrozo.commonbusiness.database.library.PopularBooksEntity;

import f.j.c.d0.t;
import f.j.c.k;

import java.lang.reflect.Type;

/**
 * Reads the cached popular-books entity from preferences. It emits the entity and completes, or
 * signals an error.
 */
public final class PopularBooksCache<T> implements k2.a.h<PopularBooksEntity> {
    public static final PopularBooksCache instance = new PopularBooksCache<>();

    @Override
    public final void a(k2.a.g<PopularBooksEntity> emitter) {
        Application info = BaseApplication.Companion.getInfo();
        // A missing key yields an empty string, which takes the same path as a blank entry.
        String string = PrefsHelper.openPrefs(info, "sp_popular_books").preferences.getString("popular_books_entity", "");
        if (string != null) {
            // a blank cache entry counts as missing
            if (l2.b0.e.b((CharSequence) string)) {
                string = null;
            }
            if (string != null) {
                k builder = new k();
                builder.g = true;
                Object parsed = builder.a().a(string, (Type) PopularBooksEntity.class);
                PopularBooksEntity castToBean = (PopularBooksEntity) t.a(PopularBooksEntity.class).cast(parsed);
                if (castToBean != null) {
                    k2.a.r.e.e.c.a<PopularBooksEntity> createEmitter = (k2.a.r.e.e.c.a) emitter;
                    createEmitter.a(castToBean);
                    // Completes right after the single value. The return keeps the error below
                    // from also firing.
                    createEmitter.a();
                    return;
                }
            }
        }
        // Reached for a null, blank or unparseable entry, or one that casts to null.
        k2.a.r.e.e.c.a errorEmitter = (k2.a.r.e.e.c.a) emitter;
        errorEmitter.a(new RuntimeException("no popular book cache"));
    }
}
