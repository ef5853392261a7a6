/*
 * Status renderer for an empty solutions-viewed history whose zd button reports an analytics event
 * and then fetches popular books over the network. fetchPopularBooks builds a request, maps the
 * response through PopularBooksSorter on the IO scheduler and delivers results on the main thread.
 * The onResult callback receives true when the fetch is subscribed. It receives false when the
 * fetch yields a non-null entity or ends in an error. A non-null result opens the library gallery
 * route with board, grade and grade-tree extras.
 */
package app.melvivia.ui.lead;

import android.app.Activity;
import android.view.View;

import app.base.BaseApplication;
import app.base.page.BaseActivity;
import app.bookcatalog.GradeTree;
import app.common.result.ExecutorHub;
import app.homework.solve.R;
import app.router.RouteBuilder;

import com.welsato.h.comm_base.proto.PB_Base$BaseReq;
import com.welsato.h.library.proto.PB_Library$GetIndexPopularBooksReq;
import com.welsato.h.service.proto.Pb_In_Service;
import com.fenrozo.commonbusiness.database.library.PopularBooksEntity;
import com.cyrerio.uikit.roundview.RoundTextView;

import io.reactivex.Observable;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import loadstatus.view.BaseStatusRenderer;
import loadstatus.view.StatusBinder;

import tracking.page.TrackEvent;
import tracking.report.EventReporter;

public final class EmptyHistoryPopularItem extends BaseStatusRenderer {
    public final Activity activity;
    /**
     * Receives true at subscription and false once the fetch yields an entity or fails.
     */
    public final Function1<Boolean, Unit> onResult;

    public EmptyHistoryPopularItem(Activity activity, Function1<? super Boolean, Unit> onResult) {
        this.activity = activity;
        this.onResult = (Function1<Boolean, Unit>) onResult;
    }

    @Override
    public int getLayoutId() {
        return R.layout.de;
    }

    @Override
    public int getRetryViewId() {
        return R.id.zd;
    }

    @Override
    public void render(StatusBinder statusBinder, String str) {
        ((RoundTextView) statusBinder.findView(R.id.zd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Activity activity = EmptyHistoryPopularItem.this.activity;
                if (!(activity instanceof BaseActivity)) {
                    activity = null;
                }
                BaseActivity baseActivity2 = (BaseActivity) activity;
                if (baseActivity2 != null) {
                    TrackEvent create = TrackEvent.create("empty_history_lead_study_click");
                    create.putString("page", "solution_viewed_page");
                    create.putString("tab_name", "solution_viewed");
                    create.putString("lead_type", "solutions");
                    EventReporter.report(baseActivity2, create);
                }
                // doOnSubscribe fires before the request is sent, so the true callback always
                // comes before any false callback. Each click starts a new, separate subscription.
                EmptyHistoryPopularItem.this.fetchPopularBooks().doOnSubscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        EmptyHistoryPopularItem.this.onResult.invoke(true);
                    }
                }).subscribe(new Consumer() {
                    @Override
                    public void accept(Object value) {
                        PopularBooksEntity popularBooksEntity = (PopularBooksEntity) value;
                        if (popularBooksEntity != null) {
                            EmptyHistoryPopularItem.this.onResult.invoke(false);
                            // The route is built from the application instance, not from the
                            // activity.
                            RouteBuilder routeBuilder = RouteBuilder.createHolder(BaseApplication.Companion.getInstance(), "//library/gallery");
                            int allBooksBoardId = popularBooksEntity.getAllBooksBoardId();
                            // These three extras pass the entity's all-books board id, grade id
                            // and grade-tree list to the gallery route.
                            routeBuilder.intent.putExtra("bundle_value_popular_books_all_board", allBooksBoardId);
                            int allBooksGradeId = popularBooksEntity.getAllBooksGradeId();
                            routeBuilder.intent.putExtra("bundle_value_popular_books_all_grade", allBooksGradeId);
                            ArrayList<GradeTree> gradeTrees = popularBooksEntity.getGradeTrees();
                            routeBuilder.intent.putExtra("bundle_value_popular_books_all_tree", gradeTrees);
                            routeBuilder.open();
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object value) {
                        // Any error from the request, the mapping or the sort lands here and
                        // reports false.
                        EmptyHistoryPopularItem.this.onResult.invoke(false);
                    }
                });
            }
        });
    }

    public final Observable<PopularBooksEntity> fetchPopularBooks() {
        PB_Library$GetIndexPopularBooksReq request = new PB_Library$GetIndexPopularBooksReq();
        // Only an empty base request is attached, and no other request field is set here.
        request.baseReq = new PB_Base$BaseReq();
        // Subscription happens on the IO scheduler, so both the network call and the sort run off
        // the main thread, while observers run on the main thread.
        return Pb_In_Service.getIndexPopularBooksRxJava(request).map(PopularBooksSorter.INSTANCE).subscribeOn(ExecutorHub.INSTANCE.getIoScheduler()).observeOn(AndroidSchedulers.mainThread());
    }
}
