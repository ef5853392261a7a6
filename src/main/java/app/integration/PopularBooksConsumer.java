/*
 * Receives the sorted entity on the main thread from AppSchemeHandler's gallery pipeline and
 * routes to //library/gallery on the application instance. It adds the board id, grade id and
 * grade trees, then the original request's extras, before calling route.c().
 */
package app.integration;

import android.os.Bundle;

import com.fenrozo.commonbusiness.database.library.PopularBooksEntity;

import app.base.BaseApplication;
import app.bookcatalog.GradeTree;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class PopularBooksConsumer<T> implements Consumer {
    public final f.b.d0.b request;

    @Override
    public void accept(Object o) {
        PopularBooksEntity popularBooksEntity = (PopularBooksEntity) o;
        // A null entity routes nothing, so the gallery request is dropped.
        if (popularBooksEntity != null) {
            f.b.d0.j route = f.b.o.r.e.a(BaseApplication.Companion.getInstance(), "//library/gallery");
            int allBooksBoardId = popularBooksEntity.getAllBooksBoardId();
            route.c.putExtra("bundle_value_popular_books_all_board", allBooksBoardId);
            int allBooksGradeId = popularBooksEntity.getAllBooksGradeId();
            route.c.putExtra("bundle_value_popular_books_all_grade", allBooksGradeId);
            ArrayList<GradeTree> gradeTrees = popularBooksEntity.getGradeTrees();
            route.c.putExtra("bundle_value_popular_books_all_tree", gradeTrees);
            // Request extras are added after the three popular-books values, and only when
            // request.b has any.
            Bundle extras = request.b.getExtras();
            if ((extras != null ? extras.keySet() : null) != null) {
                Bundle requestExtras = request.b.getExtras();
                route.c.putExtras(requestExtras);
            }
            route.c();
        }
    }

    public PopularBooksConsumer(f.b.d0.b request) {
        this.request = request;
    }
}
